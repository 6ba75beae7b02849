<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="h" value="${planChangeHistoryPojo}" />
<html>
<head><title>查看计划变更记录</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看计划变更记录（变更前的计划）</h2>
<table class="form">
	<tr><td>计划编号</td><td><c:out value="${h.code}" /></td></tr>
	<tr><td>计划名称</td><td><c:out value="${h.name}" /></td></tr>
	<tr><td>计划类型</td><td><c:if test="${not empty h.planType}"><vd:dropSelector showPk="${h.planType}" /></c:if></td></tr>
	<tr><td>上级计划</td><td><c:out value="${h.parentCode} ${h.parentName}" /></td></tr>
	<tr><td>开始时间</td><td><c:out value="${h.startTime}" /></td></tr>
	<tr><td>结束时间</td><td><c:out value="${h.endTime}" /></td></tr>
	<tr><td>计划内容</td><td><pre><c:out value="${h.content}" /></pre></td></tr>
	<tr><td>附件</td><td><c:if test="${not empty h.attrFile}"><a href="<c:url value='/planChangeHistory.do'><c:param name='act' value='downloadFile'/><c:param name='filePath' value='${h.attrFile}'/></c:url>"><c:out value="${h.attrFile}" /></a></c:if></td></tr>
	<tr><td>变更原因</td><td><pre><c:out value="${h.reason}" /></pre></td></tr>
	<tr><td>变更人</td><td><c:out value="${h.operator.realName}" /></td></tr>
	<tr><td>变更时间</td><td><c:out value="${h.createTime}" /></td></tr>
</table>
<p><a href="${ctx}/planChangeHistory.do?act=goModifyPage&pk=${h.pk}">修改</a>
	| <a href="<c:url value='/planChangeHistory.do'><c:param name='act' value='listPlanChangeHistory'/><c:param name='code' value='${h.code}'/></c:url>">返回列表</a></p>
</body>
</html>
