<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>修改个人文档</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改个人文档</h2>
<html:form action="/privateDocument" method="post">
	<input type="hidden" name="act" value="updatePrivateDocument" />
	<html:hidden property="pk" />
	<html:hidden property="ext" />
	<html:hidden property="size" />
	<table class="form">
		<tr><td>文件名称</td><td><html:text property="name" size="40" /><c:out value="${privateDocument.ext}" /></td></tr>
		<tr><td>大小</td><td><c:out value="${privateDocument.size}" /></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
