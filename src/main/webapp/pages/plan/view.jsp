<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/functions" prefix="fn" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="p" value="${planPojo}" />
<html>
<head><title>查看计划</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看计划</h2>
<table class="form">
	<tr><td>编号</td><td><c:out value="${p.code}" /></td></tr>
	<tr><td>计划名称</td><td><c:out value="${p.name}" /></td></tr>
	<tr><td>计划类型</td><td><c:if test="${not empty p.planType}"><vd:dropSelector showPk="${p.planType}" /></c:if></td></tr>
	<tr><td>上级计划</td><td><c:if test="${not empty p.parent}"><c:out value="${plan.planCode} ${plan.planName}" /> <a href="${ctx}/plan.do?act=viewPlan&pk=${p.parent}">查看上级计划</a></c:if></td></tr>
	<tr><td>创建人</td><td><c:out value="${p.operator.realName}" /></td></tr>
	<tr><td>开始时间</td><td><c:out value="${p.startTime}" /></td></tr>
	<tr><td>结束时间</td><td><c:out value="${p.endTime}" /></td></tr>
	<tr><td>剩余天数</td><td><c:out value="${fn:substringBefore(p.remainDays, '.')}" /></td></tr>
	<tr><td>计划内容</td><td><pre><c:out value="${p.content}" /></pre></td></tr>
	<tr><td>附件</td><td><c:if test="${not empty p.attrFile}"><a href="<c:url value='/plan.do'><c:param name='act' value='downloadFile'/><c:param name='filePath' value='${p.attrFile}'/></c:url>"><c:out value="${p.attrFile}" /></a></c:if></td></tr>
	<tr><td>质量状态</td><td><c:if test="${not empty p.qualityStatusType}"><vd:dropSelector showPk="${p.qualityStatusType}" /></c:if></td></tr>
	<tr><td>评分</td><td><c:out value="${p.score}" /></td></tr>
	<tr><td>计划总结</td><td><pre><c:out value="${p.summary}" /></pre></td></tr>
	<tr><td>下一步计划</td><td><pre><c:out value="${p.next}" /></pre></td></tr>
	<tr><td>创建时间</td><td><c:out value="${p.createTime}" /></td></tr>
</table>
<p>
	<a href="${ctx}/plan.do?act=goModifyPage&pk=${p.pk}">修改</a>
	| <a href="${ctx}/plan.do?act=viewPlan&viewPath=1&pk=${p.pk}">总结</a>
	| <a href="<c:url value='/plan.do'><c:param name='act' value='goAddPage'/><c:param name='planPk' value='${p.pk}'/><c:param name='planCode' value='${p.code}'/><c:param name='planName' value='${p.name}'/></c:url>">新增子计划</a>
	| <a href="${ctx}/task.do?act=listTask&viewPath=2&planPk=${p.pk}">计划任务</a>
	| <a href="<c:url value='/task.do'><c:param name='act' value='goAddPage'/><c:param name='planPk' value='${p.pk}'/></c:url>">分配任务</a>
	| <a href="<c:url value='/planChangeHistory.do'><c:param name='act' value='listPlanChangeHistory'/><c:param name='code' value='${p.code}'/></c:url>">变更历史</a>
	| <a href="${ctx}/planCheckHistory.do?act=listPlanCheckHistory&planPk=${p.pk}">检查记录</a>
	| <a href="${ctx}/planCheckHistory.do?act=goAddPage&planPk=${p.pk}">新增检查</a>
	| <a href="${ctx}/plan.do?act=listPlan">返回列表</a>
</p>
</body>
</html>
