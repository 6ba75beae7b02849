<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="t" value="${taskPojo}" />
<html>
<head><title>转交任务</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>转交任务</h2>
<jsp:include page="/pages/task/taskinfo.jsp" />
<form method="post" action="${ctx}/task.do">
	<input type="hidden" name="act" value="moveTask" />
	<input type="hidden" name="pk" value="${t.pk}" />
	<table class="form">
		<tr><td>转交给</td><td><input type="hidden" name="operatorPk" value="" /><input type="text" name="operatorRealName" value="" readonly="readonly" /> <input type="button" value="选择" onclick="openPick('${ctx}/operator.do?act=listOperator&listItem=1&pkField=operatorPk&nameField=operatorRealName')" /></td></tr>
		<tr><td></td><td><input type="submit" value="转交" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
