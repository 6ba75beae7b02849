<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>修改用户角色</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改用户角色</h2>
<html:form action="/operatorRole" method="post">
	<input type="hidden" name="act" value="updateOperatorRole" />
	<html:hidden property="pk" />
	<table class="form">
	<tr><td>用户</td><td><input type="hidden" name="operatorPk" value="${operatorRolePojo.operator.pk}" /><input type="text" name="operatorName" value="<c:out value="${operatorRolePojo.operator.realName}"/>" readonly="readonly" />
		<input type="button" value="选择" onclick="openPick('<c:url value='/operator.do?act=listOperator&listItem=1'/>')" /></td></tr>
	<tr><td>角色</td><td><input type="hidden" name="rolePk" value="${operatorRolePojo.role.pk}" /><input type="text" name="roleName" value="<c:out value="${operatorRolePojo.role.name}"/>" readonly="readonly" />
		<input type="button" value="选择" onclick="openPick('<c:url value='/role.do?act=listRole&pick=1'/>')" /></td></tr>
	<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
