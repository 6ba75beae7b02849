<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="p" value="${planPojo}" />
<html>
<head><title>计划总结</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>计划总结：<c:out value="${p.code} ${p.name}" /></h2>
<p>计划时间：<c:out value="${p.startTime}" /> 至 <c:out value="${p.endTime}" />；
	<a href="${ctx}/task.do?act=listTask&viewPath=2&planPk=${p.pk}">未完成任务</a>：<c:out value="${taskNoDoneCount}" /> 个</p>
<form method="post" action="${ctx}/plan.do">
	<input type="hidden" name="act" value="summaryPlan" />
	<input type="hidden" name="pk" value="${p.pk}" />
	<table class="form">
		<tr><td>质量状态</td><td><select name="qualityStatusType">
			<c:forEach items="${qualityStatusTypeSelect}" var="lv"><option value="${lv.pk}" <c:if test="${lv.pk == plan.qualityStatusType}">selected="selected"</c:if>><c:out value="${lv.name}" /></option></c:forEach>
		</select></td></tr>
		<tr><td>评分</td><td><input type="text" name="score" value="<c:out value='${plan.score}'/>" /></td></tr>
		<tr><td>计划总结</td><td><textarea name="summary" rows="6" cols="60"><c:out value="${plan.summary}" /></textarea></td></tr>
		<tr><td>下一步计划</td><td><textarea name="next" rows="4" cols="60"><c:out value="${plan.next}" /></textarea></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
