<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<html>
<head><title>查看角色</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看角色</h2>
<table class="form">
	<tr><td>角色名称</td><td><c:out value="${rolePojo.name}" /></td></tr>
	<tr><td>说明</td><td><c:out value="${rolePojo.remarks}" /></td></tr>
	<c:forEach items="${RC}" var="rc">
		<c:set var="granted" value="" />
		<c:forEach items="${rc.resources}" var="res"><c:if test="${cache.authorized(res.name)}"><c:set var="granted" value="${granted} ${res.description}" /></c:if></c:forEach>
		<c:if test="${not empty granted}"><tr><td><c:out value="${rc.name}" /></td><td><c:out value="${granted}" /></td></tr></c:if>
	</c:forEach>
</table>
<p>
	<vd:authorized key="edit_role"><a href="<c:url value='/role.do?act=goModifyPage&pk=${rolePojo.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/role.do?act=listRole'/>">返回列表</a>
</p>
</body>
</html>
