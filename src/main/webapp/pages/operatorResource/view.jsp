<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="item" value="${operatorResourcePojo}" />
<html>
<head><title>查看用户权限</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看用户权限</h2>
<table class="form">
	<tr><td>用户</td><td><c:out value="${item.operator.realName}" />（<c:out value="${item.operator.name}" />）</td></tr>
	<tr><td>资源</td><td><c:out value="${item.resource.name}" /></td></tr>
</table>
<p>
	<vd:authorized key="edit_operatorResource"><a href="<c:url value='/operatorResource.do?act=goModifyPage&pk=${item.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/operatorResource.do?act=listOperatorResource'/>">返回列表</a>
</p>
</body>
</html>
