<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="item" value="${operatorRolePojo}" />
<html>
<head><title>查看用户角色</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看用户角色</h2>
<table class="form">
	<tr><td>用户</td><td><c:out value="${item.operator.realName}" />（<c:out value="${item.operator.name}" />）</td></tr>
	<tr><td>角色</td><td><c:out value="${item.role.name}" /></td></tr>
</table>
<p>
	<vd:authorized key="edit_operatorRole"><a href="<c:url value='/operatorRole.do?act=goModifyPage&pk=${item.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/operatorRole.do?act=listOperatorRole'/>">返回列表</a>
</p>
</body>
</html>
