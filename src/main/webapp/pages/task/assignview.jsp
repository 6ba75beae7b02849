<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="t" value="${taskPojo}" />
<html>
<head><title>分配的任务</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>分配的任务</h2>
<jsp:include page="/pages/task/taskinfo.jsp" />
<h3>质量评定</h3>
<form method="post" action="${ctx}/task.do">
	<input type="hidden" name="act" value="updateTaskQualityStatus" />
	<input type="hidden" name="pk" value="${t.pk}" />
	<table class="form">
		<tr><td>质量状态</td><td><select name="qualityStatusType">
			<c:forEach items="${qualityStatusTypeSelect}" var="lv"><option value="${lv.pk}" <c:if test="${lv.pk == t.qualityStatusType}">selected="selected"</c:if>><c:out value="${lv.name}" /></option></c:forEach>
		</select></td></tr>
		<tr><td>评分</td><td><input type="text" name="score" value="<c:out value='${t.score}'/>" /></td></tr>
		<tr><td>评价</td><td><input type="text" name="evaluate" size="60" value="<c:out value='${t.evaluate}'/>" /></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /></td></tr>
	</table>
</form>
<p>
	<a href="${ctx}/task.do?act=goModifyPage&pk=${t.pk}">修改</a>
	<c:if test="${t.taskStatusType != 4}">| <a href="${ctx}/task.do?act=defeasanceTask&pk=${t.pk}" onclick="return confirm('确定作废该任务吗？')">作废</a></c:if>
	| <a href="${ctx}/taskControl.do?act=listTaskControl&taskPk=${t.pk}">控制点</a>
	| <a href="<c:url value='/taskControl.do'><c:param name='act' value='goAddPage'/><c:param name='taskPk' value='${t.pk}'/><c:param name='taskName' value='${t.name}'/></c:url>">新增控制点</a>
	| <a href="${ctx}/task.do?act=listTask&viewPath=1">返回列表</a>
</p>
</body>
</html>
