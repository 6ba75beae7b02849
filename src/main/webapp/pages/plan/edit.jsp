<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>修改计划</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改计划</h2>
<form method="post" action="${ctx}/plan.do" enctype="multipart/form-data">
	<input type="hidden" name="act" value="updatePlan" />
	<input type="hidden" name="pk" value="${plan.pk}" />
	<%-- 总结字段不在此页修改，原样带回 --%>
	<c:if test="${not empty plan.qualityStatusType}"><input type="hidden" name="qualityStatusType" value="${plan.qualityStatusType}" /></c:if>
	<c:if test="${not empty plan.score}"><input type="hidden" name="score" value="${plan.score}" /></c:if>
	<c:if test="${not empty plan.summary}"><input type="hidden" name="summary" value="<c:out value='${plan.summary}'/>" /></c:if>
	<c:if test="${not empty plan.next}"><input type="hidden" name="next" value="<c:out value='${plan.next}'/>" /></c:if>
	<table class="form">
		<tr><td>编号</td><td><input type="text" name="code" value="<c:out value='${plan.code}'/>" readonly="readonly" /></td></tr>
		<tr><td>计划名称</td><td><input type="text" name="name" size="50" value="<c:out value='${plan.name}'/>" /></td></tr>
		<tr><td>计划类型</td><td><select name="planType">
			<c:forEach items="${planTypeSelect}" var="lv"><option value="${lv.pk}" <c:if test="${lv.pk == plan.planType}">selected="selected"</c:if>><c:out value="${lv.name}" /></option></c:forEach>
		</select></td></tr>
		<tr><td>上级计划</td><td>
			<input type="hidden" name="planPk" value="<c:out value='${plan.planPk}'/>" />
			<input type="text" name="planCode" value="<c:out value='${plan.planCode}'/>" readonly="readonly" />
			<input type="text" name="planName" value="<c:out value='${plan.planName}'/>" readonly="readonly" />
			<input type="button" value="选择" onclick="openPick('${ctx}/plan.do?act=listPlan&viewPath=1')" />
		</td></tr>
		<tr><td>开始时间</td><td><input type="date" name="startTime" value="<c:out value='${plan.startTime}'/>" /></td></tr>
		<tr><td>结束时间</td><td><input type="date" name="endTime" value="<c:out value='${plan.endTime}'/>" /></td></tr>
		<tr><td>计划内容</td><td><textarea name="content" rows="6" cols="60"><c:out value="${plan.content}" /></textarea></td></tr>
		<tr><td>附件</td><td><input type="file" name="attrFile" />（不选则保留原附件）</td></tr>
		<tr><td>变更原因</td><td><textarea name="reason" rows="3" cols="60"></textarea></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
