<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>修改公共文档目录</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改公共文档目录</h2>
<html:form action="/publicDirectory" method="post">
	<input type="hidden" name="act" value="updatePublicDirectory" />
	<html:hidden property="pk" />
	<html:hidden property="parent" />
	<table class="form">
		<tr><td>上级目录</td><td><c:out value="${publicDirectory.parentName}" default="无（顶级目录）" /></td></tr>
		<tr><td>目录名称</td><td><html:text property="name" size="40" /></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
