<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>修改任务控制点</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改任务控制点</h2>
<form method="post" action="${ctx}/taskControl.do">
	<input type="hidden" name="act" value="updateTaskControl" />
	<input type="hidden" name="pk" value="${taskControl.pk}" />
	<table class="form">
		<tr><td>控制内容</td><td><textarea name="content" rows="6" cols="60"><c:out value="${taskControl.content}" /></textarea></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
