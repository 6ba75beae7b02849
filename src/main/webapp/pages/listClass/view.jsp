<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<html>
<head><title>查看列表分类</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看列表分类</h2>
<c:set var="p" value="${listClassPojo}" />
<table class="form">
	<tr><td>编号</td><td><c:out value="${p.pk}" /></td></tr>
	<tr><td>分类代码</td><td><c:out value="${p.name}" /></td></tr>
	<tr><td>分类名称</td><td><c:out value="${p.description}" /></td></tr>
	<tr><td>上级分类编号</td><td><c:out value="${p.parentPk}" /></td></tr>
	<tr><td>内部分类</td><td><c:out value="${p.innerFlag == 1 ? '是' : '否'}" /></td></tr>
</table>
<p>
	<vd:authorized key="edit_listClass"><a href="<c:url value='/listClass.do?act=goModifyPage&pk=${p.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/listClass.do?act=goAddPage&parentPk=${p.pk}'/>">新增下级分类</a>
	| <a href="<c:url value='/listValue.do?act=listListValue&listClassPk=${p.pk}'/>">列表项</a>
	| <a href="<c:url value='/listValue.do?act=goAddPage&listClassPk=${p.pk}'/>">新增列表项</a>
	| <a href="<c:url value='/listClass.do?act=listListClass'/>">返回列表</a>
</p>
</body>
</html>
