<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<div class="header">
	<c:out value="${sessionScope.login_user_key.realName}" />（<c:out value="${sessionScope.login_user_key.depName}" />）
	| <a href="<c:url value='/login.do?act=workspace'/>">工作平台</a>
	| <a href="<c:url value='/operator.do?act=goUpdatePassPage'/>">个人信息</a>
	| <a href="<c:url value='/login.do?act=operatorLogout'/>">退出</a>
</div>
