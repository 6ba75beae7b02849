<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>修改用户权限</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改用户权限</h2>
<html:form action="/operatorResource" method="post">
	<input type="hidden" name="act" value="updateOperatorResource" />
	<html:hidden property="pk" />
	<table class="form">
	<tr><td>用户</td><td><input type="hidden" name="operatorPk" value="${operatorResourcePojo.operator.pk}" /><input type="text" name="operatorName" value="<c:out value="${operatorResourcePojo.operator.realName}"/>" readonly="readonly" />
		<input type="button" value="选择" onclick="openPick('<c:url value='/operator.do?act=listOperator&listItem=1'/>')" /></td></tr>
	<tr><td>资源</td><td><input type="hidden" name="resourcePk" value="${operatorResourcePojo.resource.pk}" /><input type="text" name="resourceName" value="<c:out value="${operatorResourcePojo.resource.name}"/>" readonly="readonly" />
		<input type="button" value="选择" onclick="openPick('<c:url value='/resource.do?act=listResource&pick=1'/>')" /></td></tr>
	<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
