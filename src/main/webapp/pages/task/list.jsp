<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>我的任务</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewTask(pk) {
	if (pk) location.href = '${ctx}/task.do?act=viewTask&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>我的任务</h2>
<form method="get" action="${ctx}/task.do">
	<input type="hidden" name="act" value="listTask" />
	编号 <input type="text" name="code" value="<c:out value='${param.code}'/>" />
	任务标题 <input type="text" name="name" value="<c:out value='${param.name}'/>" />
	状态 <select name="taskStatusType"><option value=""></option>
		<option value="1" <c:if test="${param.taskStatusType == '1'}">selected="selected"</c:if>>未开始</option>
		<option value="2" <c:if test="${param.taskStatusType == '2'}">selected="selected"</c:if>>执行中</option>
		<option value="3" <c:if test="${param.taskStatusType == '3'}">selected="selected"</c:if>>已完成</option>
		<option value="4" <c:if test="${param.taskStatusType == '4'}">selected="selected"</c:if>>已作废</option>
	</select>
	时间 <input type="date" name="startTime" value="<c:out value='${param.startTime}'/>" /> 至 <input type="date" name="endTime" value="<c:out value='${param.endTime}'/>" />
	<input type="submit" value="查询" />
	<a href="${ctx}/task.do?act=listTask&viewPath=1">分配的任务</a>
</form>
<ec:table items="ReturnList" var="tk" action="${ctx}/task.do?act=listTask">
	<vd:hhRow id="${tk.pk}" ondblclick="viewTask('${tk.pk}')">
		<ec:column property="code" title="编号" />
		<ec:column property="name" title="任务标题">
			<c:if test="${not empty tk.pk}"><a href="${ctx}/task.do?act=viewTask&pk=${tk.pk}"><c:out value="${tk.name}" /></a></c:if>
		</ec:column>
		<ec:column property="plan_name" title="所属计划" sortable="false"><c:out value="${tk.plan.name}" /></ec:column>
		<ec:column property="operator_realName" title="分配人"><c:out value="${tk.operator.realName}" /></ec:column>
		<ec:column property="priorityType" title="优先级">
			<c:if test="${not empty tk.pk}"><vd:dropSelector showPk="${empty tk.priorityType ? 0 : tk.priorityType}" /></c:if>
		</ec:column>
		<ec:column property="taskStatusType" title="状态">
			<c:if test="${not empty tk.pk}"><jsp:include page="/pages/task/status.jsp"><jsp:param name="s" value="${tk.taskStatusType}" /></jsp:include></c:if>
		</ec:column>
		<ec:column property="startTime" title="开始时间" />
		<ec:column property="endTime" title="结束时间" />
		<ec:column property="remainDays" title="剩余天数" sortable="false"><c:out value="${fn:substringBefore(tk.remainDays, '.')}" /></ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
