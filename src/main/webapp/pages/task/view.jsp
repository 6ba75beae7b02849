<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="t" value="${taskPojo}" />
<html>
<head><title>我的任务</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>我的任务</h2>
<jsp:include page="/pages/task/taskinfo.jsp" />
<c:if test="${t.taskStatusType != 4}">
<h3>执行情况</h3>
<form method="post" action="${ctx}/task.do">
	<input type="hidden" name="act" value="updateTaskStatus" />
	<input type="hidden" name="pk" value="${t.pk}" />
	<table class="form">
		<tr><td>状态</td><td><select name="taskStatusType">
			<option value="1" <c:if test="${t.taskStatusType == 1}">selected="selected"</c:if>>未开始</option>
			<option value="2" <c:if test="${t.taskStatusType == 2}">selected="selected"</c:if>>执行中</option>
			<option value="3" <c:if test="${t.taskStatusType == 3}">selected="selected"</c:if>>已完成</option>
		</select></td></tr>
		<tr><td>解决方法</td><td><textarea name="solution" rows="5" cols="60"><c:out value="${t.solution}" /></textarea></td></tr>
		<tr><td></td><td><label><input type="checkbox" name="share" />共享到经验库</label></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /></td></tr>
	</table>
</form>
</c:if>
<p>
	<c:if test="${t.taskStatusType != 4}"><a href="${ctx}/task.do?act=goMovePage&pk=${t.pk}">转交他人</a> |</c:if>
	<a href="${ctx}/workStatement.do?act=goAddPage&belong=${t.pk}">写工作汇报</a>
	| <a href="${ctx}/taskControl.do?act=listTaskControl&taskPk=${t.pk}">控制点</a>
	| <a href="${ctx}/task.do?act=listTask">返回列表</a>
</p>
</body>
</html>
