<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>计划检查结果</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewPlanCheckHistory(pk) {
	if (pk) location.href = '${ctx}/planCheckHistory.do?act=viewPlanCheckHistory&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>计划检查结果</h2>
<form method="get" action="${ctx}/planCheckHistory.do">
	<input type="hidden" name="act" value="listPlanCheckHistory" />
	<input type="hidden" name="planPk" value="<c:out value='${param.planPk}'/>" />
	检查结果 <input type="text" name="summary" value="<c:out value='${param.summary}'/>" /> <input type="submit" value="查询" />
</form>
<div class="buttons">
	<vd:authorizedButton key="add_planCheckHistory" text="新增" onClick="location.href='${ctx}/planCheckHistory.do?act=goAddPage&planPk=${param.planPk}'" />
	<vd:authorizedButton key="edit_planCheckHistory" text="修改" onClick="listSubmit('${ctx}/planCheckHistory.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_planCheckHistory" text="删除" onClick="listSubmit('${ctx}/planCheckHistory.do?act=deletePlanCheckHistory', 2, '确定删除选中的检查结果吗？')" />
</div>
<ec:table items="ReturnList" var="h" action="${ctx}/planCheckHistory.do?act=listPlanCheckHistory&planPk=${param.planPk}">
	<vd:hhRow id="${h.pk}" ondblclick="viewPlanCheckHistory('${h.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="plan_name" title="计划" sortable="false"><c:out value="${h.plan.code} ${h.plan.name}" /></ec:column>
		<ec:column property="summary" title="检查结果">
			<c:if test="${not empty h.pk}"><a href="${ctx}/planCheckHistory.do?act=viewPlanCheckHistory&pk=${h.pk}"><vd:truncate value="${h.summary}" /></a></c:if>
		</ec:column>
		<ec:column property="operator_realName" title="检查人" sortable="false"><c:out value="${h.operator.realName}" /></ec:column>
		<ec:column property="createTime" title="检查时间" />
	</vd:hhRow>
</ec:table>
</body>
</html>
