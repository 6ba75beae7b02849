<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<html>
<head><title>查看列表项</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看列表项</h2>
<c:set var="p" value="${listValuePojo}" />
<table class="form">
	<tr><td>编号</td><td><c:out value="${p.pk}" /></td></tr>
	<tr><td>所属分类</td><td><c:out value="${p.listClass.description}" />（<c:out value="${p.listClass.name}" />）</td></tr>
	<tr><td>名称</td><td><c:out value="${p.name}" /></td></tr>
	<tr><td>别名代码</td><td><c:out value="${p.aliasCode}" /></td></tr>
	<tr><td>显示</td><td><c:out value="${p.showIt == 0 ? '显示' : '隐藏'}" /></td></tr>
</table>
<p>
	<vd:authorized key="edit_listValue"><a href="<c:url value='/listValue.do?act=goModifyPage&pk=${p.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/listValue.do?act=listListValue&listClassPk=${p.listClass.pk}'/>">返回列表</a>
</p>
</body>
</html>
