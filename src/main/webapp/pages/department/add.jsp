<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>新增部门</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>新增部门</h2>
<html:form action="/department" method="post">
	<input type="hidden" name="act" value="addDepartment" />
	<html:hidden property="parentPk" />
	<table class="form">
		<tr><td>上级部门</td><td><c:out value="${department.parentName}" default="无（顶级部门）" /></td></tr>
		<tr><td>部门名称</td><td><html:text property="name" size="40" /></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
