<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%-- 检查记录页面上方的计划信息 (planPojo) --%>
<c:set var="p" value="${planPojo}" />
<table class="form">
	<tr><td>计划</td><td><a href="${pageContext.request.contextPath}/plan.do?act=viewPlan&pk=${p.pk}"><c:out value="${p.code} ${p.name}" /></a></td></tr>
	<tr><td>上级计划</td><td><c:out value="${p.parentCode} ${p.parentName}" /></td></tr>
	<tr><td>计划时间</td><td><c:out value="${p.startTime}" /> 至 <c:out value="${p.endTime}" /></td></tr>
</table>
