<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>分配任务</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>分配任务</h2>
<form method="post" action="${ctx}/task.do" enctype="multipart/form-data">
	<input type="hidden" name="act" value="addTask" />
	<c:if test="${not empty task.viewPath}"><input type="hidden" name="viewPath" value="${task.viewPath}" /></c:if>
	<table class="form">
		<tr><td>编号</td><td><input type="text" name="code" value="<c:out value='${task.code}'/>" readonly="readonly" /></td></tr>
		<tr><td>任务标题</td><td><input type="text" name="name" size="50" /></td></tr>
		<tr><td>所属计划</td><td>
			<input type="hidden" name="planPk" value="<c:out value='${task.planPk}'/>" />
			<input type="text" name="planCode" value="<c:out value='${task.planCode}'/>" readonly="readonly" />
			<input type="text" name="planName" value="<c:out value='${task.planName}'/>" readonly="readonly" />
			<input type="button" value="选择" onclick="openPick('${ctx}/plan.do?act=listPlan&viewPath=1')" />
		</td></tr>
		<tr><td>计划属性</td><td><select name="belong"><option value="1">个人</option><option value="2">部门</option><option value="3">单位</option></select></td></tr>
		<tr><td>执行人</td><td><input type="hidden" name="operatorPk" value="" /><input type="text" name="operatorRealName" value="" readonly="readonly" /> <input type="button" value="选择" onclick="openPick('${ctx}/operator.do?act=listOperator&listItem=1&pkField=operatorPk&nameField=operatorRealName')" /></td></tr>
		<tr><td>优先级</td><td><select name="priorityType">
			<c:forEach items="${priorityTypeSelect}" var="lv"><option value="${lv.pk}"><c:out value="${lv.name}" /></option></c:forEach>
		</select></td></tr>
		<tr><td>开始时间</td><td><input type="date" name="startTime" /></td></tr>
		<tr><td>结束时间</td><td><input type="date" name="endTime" /></td></tr>
		<tr><td>任务内容</td><td><textarea name="content" rows="6" cols="60"></textarea></td></tr>
		<tr><td>附件</td><td><input type="file" name="attrFile" /></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
