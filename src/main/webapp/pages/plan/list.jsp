<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>工作计划</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewPlan(pk) {
	if (pk) location.href = '${ctx}/plan.do?act=viewPlan&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>工作计划</h2>
<form method="get" action="${ctx}/plan.do">
	<input type="hidden" name="act" value="listPlan" />
	计划名称 <input type="text" name="name" value="<c:out value='${param.name}'/>" />
	计划类型 <select name="planType">
		<c:forEach items="${planTypeSelect}" var="lv"><option value="${lv.pk == 0 ? '' : lv.pk}" <c:if test="${param.planType == lv.pk}">selected="selected"</c:if>><c:out value="${lv.name}" /></option></c:forEach>
	</select>
	质量状态 <select name="qualityStatusType">
		<c:forEach items="${qualityStatusTypeSelect}" var="lv"><option value="${lv.pk == 0 ? '' : lv.pk}" <c:if test="${param.qualityStatusType == lv.pk}">selected="selected"</c:if>><c:out value="${lv.name}" /></option></c:forEach>
	</select>
	时间 <input type="date" name="startTime" value="<c:out value='${param.startTime}'/>" /> 至 <input type="date" name="endTime" value="<c:out value='${param.endTime}'/>" />
	<input type="submit" value="查询" />
</form>
<div class="buttons">
	<vd:authorizedButton key="add_plan" text="新增" onClick="location.href='${ctx}/plan.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_plan" text="修改" onClick="listSubmit('${ctx}/plan.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_plan" text="删除" onClick="listSubmit('${ctx}/plan.do?act=deletePlan', 2, '确定删除选中的计划吗？')" />
	<vd:authorizedButton key="list_planChangeHistory" text="变更历史" onClick="location.href='${ctx}/planChangeHistory.do?act=listPlanChangeHistory'" />
	<vd:authorizedButton key="list_planCheckHistory" text="检查记录" onClick="location.href='${ctx}/planCheckHistory.do?act=listPlanCheckHistory'" />
</div>
<ec:table items="ReturnList" var="pl" action="${ctx}/plan.do?act=listPlan">
	<vd:hhRow id="${pl.pk}" ondblclick="viewPlan('${pl.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="code" title="编号" />
		<ec:column property="name" title="计划名称">
			<c:if test="${not empty pl.pk}"><a href="${ctx}/plan.do?act=viewPlan&pk=${pl.pk}"><c:out value="${pl.name}" /></a></c:if>
		</ec:column>
		<ec:column property="planType" title="计划类型">
			<c:if test="${not empty pl.pk}"><vd:dropSelector showPk="${empty pl.planType ? 0 : pl.planType}" /></c:if>
		</ec:column>
		<ec:column property="startTime" title="开始时间" />
		<ec:column property="endTime" title="结束时间" />
		<ec:column property="remainDays" title="剩余天数" sortable="false">
			<c:out value="${fn:substringBefore(pl.remainDays, '.')}" />
		</ec:column>
		<ec:column property="qualityStatusType" title="质量状态">
			<c:if test="${not empty pl.pk}"><vd:dropSelector showPk="${empty pl.qualityStatusType ? 0 : pl.qualityStatusType}" /></c:if>
		</ec:column>
		<ec:column property="pk" alias="ops" title="操作" sortable="false">
			<c:if test="${not empty pl.pk}">
				<a href="${ctx}/plan.do?act=viewPlan&viewPath=1&pk=${pl.pk}">总结</a>
				<a href="${ctx}/task.do?act=listTask&viewPath=2&planPk=${pl.pk}">任务</a>
			</c:if>
		</ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
