<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>修改用户</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改用户</h2>
<html:form action="/operator" method="post">
	<input type="hidden" name="act" value="updateOperator" />
	<html:hidden property="pk" />
	<html:hidden property="name" />
	<table class="form">
	<tr><td>用户名</td><td><c:out value="${operator.name}" /></td></tr>
	<tr><td>密码</td><td><html:password property="passWord" size="30" redisplay="false" />（不修改请留空）</td></tr>
<%@ include file="fields.jspf" %>
	<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
