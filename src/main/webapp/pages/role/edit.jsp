<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>修改角色</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改角色</h2>
<html:form action="/role" method="post">
	<input type="hidden" name="act" value="updateRole" />
	<html:hidden property="pk" />
	<table class="form">
	<tr><td>角色名称</td><td><html:text property="name" size="30" /></td></tr>
	<tr><td>说明</td><td><html:textarea property="remarks" cols="60" rows="3" /></td></tr>
<%@ include file="resources.jspf" %>
	<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
