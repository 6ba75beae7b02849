<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<%-- 任务页面上方的任务信息 (taskPojo) --%>
<c:set var="t" value="${taskPojo}" />
<table class="form">
	<tr><td>编号</td><td><c:out value="${t.code}" /></td></tr>
	<tr><td>任务标题</td><td><c:out value="${t.name}" /></td></tr>
	<tr><td>所属计划</td><td><c:out value="${t.plan.code} ${t.plan.name}" /></td></tr>
	<tr><td>计划属性</td><td><c:choose><c:when test="${t.belong == 1}">个人</c:when><c:when test="${t.belong == 2}">部门</c:when><c:when test="${t.belong == 3}">单位</c:when></c:choose></td></tr>
	<tr><td>分配人</td><td><c:out value="${t.operator.realName}" /></td></tr>
	<tr><td>执行人</td><td><c:out value="${t.operatorByDoUser.realName}" /></td></tr>
	<tr><td>优先级</td><td><c:if test="${not empty t.priorityType}"><vd:dropSelector showPk="${t.priorityType}" /></c:if></td></tr>
	<tr><td>状态</td><td><jsp:include page="/pages/task/status.jsp"><jsp:param name="s" value="${t.taskStatusType}" /></jsp:include></td></tr>
	<tr><td>开始时间</td><td><c:out value="${t.startTime}" /></td></tr>
	<tr><td>结束时间</td><td><c:out value="${t.endTime}" />（剩余 <c:out value="${fn:substringBefore(t.remainDays, '.')}" /> 天）</td></tr>
	<tr><td>任务内容</td><td><pre><c:out value="${t.content}" /></pre></td></tr>
	<tr><td>附件</td><td><c:if test="${not empty t.attrFile}"><a href="<c:url value='/task.do'><c:param name='act' value='downloadFile'/><c:param name='filePath' value='${t.attrFile}'/></c:url>"><c:out value="${t.attrFile}" /></a></c:if></td></tr>
	<tr><td>解决方法</td><td><pre><c:out value="${t.solution}" /></pre></td></tr>
	<tr><td>质量状态</td><td><c:if test="${not empty t.qualityStatusType}"><vd:dropSelector showPk="${t.qualityStatusType}" /></c:if></td></tr>
	<tr><td>评分</td><td><c:out value="${t.score}" /></td></tr>
	<tr><td>评价</td><td><c:out value="${t.evaluate}" /></td></tr>
	<tr><td>创建时间</td><td><c:out value="${t.createTime}" /></td></tr>
</table>
