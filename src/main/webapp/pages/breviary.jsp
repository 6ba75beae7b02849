<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>概要</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>概要</h2>
<p><c:out value="${sessionScope.login_user_key.realName}" />，欢迎使用工作计划管理系统。</p>
</body>
</html>
