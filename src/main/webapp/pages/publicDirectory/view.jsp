<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>查看公共文档目录</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<c:set var="p" value="${publicDirectoryPojo}" />
<h2><c:out value="${p.name}" /></h2>
<table class="form">
	<tr><td>上级目录编号</td><td><c:out value="${p.parent}" /></td></tr>
	<tr><td>创建人</td><td><c:out value="${p.operator.realName}" /></td></tr>
	<tr><td>创建时间</td><td><c:out value="${p.createTime}" /></td></tr>
</table>
<p>
	<a href="<c:url value='/publicDocument.do?act=listPublicDocument&publicDirectoryPk=${p.pk}'/>">目录中的文档</a>
	| <a href="<c:url value='/publicDirectory.do?act=goModifyPage&pk=${p.pk}'/>">修改</a>
	| <a href="<c:url value='/publicDirectory.do?act=deletePublicDirectory&selectPks=${p.pk}'/>" onclick="return confirm('确定删除？')">删除</a>
	| <a href="<c:url value='/publicDirectory.do?act=listPublicDirectory'/>">返回列表</a>
</p>
</body>
</html>
