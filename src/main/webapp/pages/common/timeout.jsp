<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>会话已过期</title></head>
<body>
<h2 class="error">会话已过期，请重新登录</h2>
<p><a href="<c:url value='/login.jsp'/>" target="_top">登录</a></p>
</body>
</html>
