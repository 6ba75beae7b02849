<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>系统注册</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<h2>系统未注册</h2>
<p>请输入注册码：</p>
<form method="post" action="<c:url value='/login.do'/>">
	<input type="hidden" name="act" value="regSystem" />
	<textarea name="regKey" rows="4" cols="60"></textarea><br />
	<input type="submit" value="注册" />
</form>
</body>
</html>
