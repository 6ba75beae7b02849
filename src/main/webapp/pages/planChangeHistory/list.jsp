<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>计划变更历史</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewPlanChangeHistory(pk) {
	if (pk) location.href = '${ctx}/planChangeHistory.do?act=viewPlanChangeHistory&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>计划变更历史</h2>
<form method="get" action="${ctx}/planChangeHistory.do">
	<input type="hidden" name="act" value="listPlanChangeHistory" />
	计划编号 <input type="text" name="code" value="<c:out value='${param.code}'/>" /> <input type="submit" value="查询" />
</form>
<div class="buttons">
	<vd:authorizedButton key="add_planChangeHistory" text="新增" onClick="location.href='${ctx}/planChangeHistory.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_planChangeHistory" text="修改" onClick="listSubmit('${ctx}/planChangeHistory.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_planChangeHistory" text="删除" onClick="listSubmit('${ctx}/planChangeHistory.do?act=deletePlanChangeHistory', 2, '确定删除选中的变更记录吗？')" />
</div>
<ec:table items="ReturnList" var="h" action="${ctx}/planChangeHistory.do?act=listPlanChangeHistory">
	<vd:hhRow id="${h.pk}" ondblclick="viewPlanChangeHistory('${h.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="code" title="计划编号" />
		<ec:column property="name" title="变更前名称">
			<c:if test="${not empty h.pk}"><a href="${ctx}/planChangeHistory.do?act=viewPlanChangeHistory&pk=${h.pk}"><c:out value="${h.name}" /></a></c:if>
		</ec:column>
		<ec:column property="startTime" title="开始时间" />
		<ec:column property="endTime" title="结束时间" />
		<ec:column property="reason" title="变更原因"><vd:truncate value="${h.reason}" /></ec:column>
		<ec:column property="operator_realName" title="变更人" sortable="false"><c:out value="${h.operator.realName}" /></ec:column>
		<ec:column property="createTime" title="变更时间" />
	</vd:hhRow>
</ec:table>
</body>
</html>
