<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>新增计划检查结果</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>新增计划检查结果</h2>
<form method="post" action="${ctx}/planCheckHistory.do">
	<input type="hidden" name="act" value="addPlanCheckHistory" />
	<c:choose>
		<c:when test="${not empty planPojo}">
			<input type="hidden" name="planPk" value="${planPojo.pk}" />
			<jsp:include page="/pages/planCheckHistory/planinfo.jsp" />
		</c:when>
		<c:otherwise>
			<p>计划：<input type="hidden" name="planPk" />
			<input type="text" name="planCode" readonly="readonly" /> <input type="text" name="planName" readonly="readonly" />
			<input type="button" value="选择" onclick="openPick('${ctx}/plan.do?act=listPlan&viewPath=1')" /></p>
		</c:otherwise>
	</c:choose>
	<table class="form">
		<tr><td>检查结果</td><td><textarea name="summary" rows="6" cols="60"></textarea></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
