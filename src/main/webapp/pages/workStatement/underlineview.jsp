<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>查看下属汇报</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看下属汇报</h2>
<jsp:include page="/pages/workStatement/info.jsp" />
<form method="post" action="${ctx}/workStatement.do">
	<input type="hidden" name="act" value="updateWorkStatement" />
	<input type="hidden" name="pk" value="${workStatementPojo.pk}" />
	<input type="hidden" name="viewPath" value="1" />
	<table class="form">
		<tr><td>批阅意见</td><td><textarea name="summary" rows="5" cols="60"><c:out value="${workStatementPojo.summary}" /></textarea></td></tr>
		<tr><td></td><td><input type="submit" value="批阅" /></td></tr>
	</table>
</form>
<p><a href="${ctx}/workStatement.do?act=listWorkStatement&viewPath=1">返回列表</a></p>
</body>
</html>
