<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>新增权限资源</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>新增权限资源</h2>
<html:form action="/resource" method="post">
	<input type="hidden" name="act" value="addResource" />
	<html:hidden property="innerRes" value="0" />
	<table class="form">
	<tr><td>资源名</td><td><html:text property="name" size="30" />（如 add_department）</td></tr>
	<tr><td>说明</td><td><html:text property="description" size="30" /></td></tr>
	<tr><td>资源分类</td><td><html:text property="resourceClassPk" size="30" />（分类主键，如 Department）</td></tr>
	<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
