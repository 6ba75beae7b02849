<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="w" value="${workStatement}" />
<html>
<head><title>批阅工作汇报</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>批阅工作汇报</h2>
<form method="post" action="${ctx}/workStatement.do">
	<input type="hidden" name="act" value="updateWorkStatement" />
	<input type="hidden" name="pk" value="${w.pk}" />
	<c:if test="${not empty w.viewPath}"><input type="hidden" name="viewPath" value="${w.viewPath}" /></c:if>
	<table class="form">
		<tr><td>标题</td><td><c:out value="${w.title}" /></td></tr>
		<tr><td>汇报内容</td><td><pre><c:out value="${w.content}" /></pre></td></tr>
		<tr><td>批阅意见</td><td><textarea name="summary" rows="5" cols="60"><c:out value="${w.summary}" /></textarea></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
