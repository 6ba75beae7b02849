<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>任务控制点</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewTaskControl(pk) {
	if (pk) location.href = '${ctx}/taskControl.do?act=viewTaskControl&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>任务控制点</h2>
<div class="buttons">
	<c:if test="${not empty param.taskPk}"><vd:authorizedButton key="add_taskControl" text="新增" onClick="location.href='${ctx}/taskControl.do?act=goAddPage&taskPk=${param.taskPk}'" /></c:if>
	<vd:authorizedButton key="edit_taskControl" text="修改" onClick="listSubmit('${ctx}/taskControl.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_taskControl" text="删除" onClick="listSubmit('${ctx}/taskControl.do?act=deleteTaskControl', 2, '确定删除选中的控制点吗？')" />
</div>
<ec:table items="ReturnList" var="tc" action="${ctx}/taskControl.do?act=listTaskControl&taskPk=${param.taskPk}">
	<vd:hhRow id="${tc.pk}" ondblclick="viewTaskControl('${tc.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="task_name" title="任务" sortable="false"><c:out value="${tc.task.code} ${tc.task.name}" /></ec:column>
		<ec:column property="content" title="控制内容">
			<a href="${ctx}/taskControl.do?act=viewTaskControl&pk=${tc.pk}"><vd:truncate value="${tc.content}" /></a>
		</ec:column>
		<ec:column property="operator_realName" title="设置人" sortable="false"><c:out value="${tc.operator.realName}" /></ec:column>
		<ec:column property="createTime" title="设置时间" />
	</vd:hhRow>
</ec:table>
</body>
</html>
