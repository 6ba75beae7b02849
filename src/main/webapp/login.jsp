<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>登录</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<h2>工作计划管理系统</h2>
<c:if test="${param.loginError == '1'}"><p class="error">用户名或密码错误</p></c:if>
<c:if test="${param.accountLock == '1'}"><p class="error">账户已被禁用</p></c:if>
<form name="login" method="post" action="<c:url value='/login.do'/>">
	<input type="hidden" name="act" value="operatorLogin" />
	<table>
		<tr><td>用户名</td><td><input type="text" name="userName" value="<c:out value='${param.userName}'/>" /></td></tr>
		<tr><td>密码</td><td><input type="password" name="passWord" /></td></tr>
		<tr><td></td><td><input type="submit" value="登录" /></td></tr>
	</table>
</form>
</body>
</html>
