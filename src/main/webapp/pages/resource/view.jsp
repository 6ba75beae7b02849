<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<html>
<head><title>查看权限资源</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看权限资源</h2>
<table class="form">
	<tr><td>资源名</td><td><c:out value="${resourcePojo.name}" /></td></tr>
	<tr><td>说明</td><td><c:out value="${resourcePojo.description}" /></td></tr>
	<tr><td>资源分类</td><td><c:out value="${resourcePojo.resourceClass.name}" /></td></tr>
</table>
<p>
	<vd:authorized key="edit_resource"><a href="<c:url value='/resource.do?act=goModifyPage&pk=${resourcePojo.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/resource.do?act=listResource'/>">返回列表</a>
</p>
</body>
</html>
