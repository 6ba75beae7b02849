<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>选择计划</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
<script type="text/javascript">
// 选中的计划写回打开本窗口的页面：主键写入 pkField(默认 planPk)，编号写入 planCode，名称写入 planName
function pick(pk, code, name) {
	if (window.opener) {
		var codeInput = window.opener.document.getElementsByName('planCode')[0];
		if (codeInput) codeInput.value = code;
	}
	pickTo('<c:out value="${empty param.pkField ? 'planPk' : param.pkField}"/>', 'planName', pk, name);
}
</script>
</head>
<body>
<h2>选择计划</h2>
<form method="get" action="${ctx}/plan.do">
	<input type="hidden" name="act" value="listPlan" />
	<input type="hidden" name="viewPath" value="1" />
	<input type="hidden" name="pkField" value="<c:out value='${param.pkField}'/>" />
	计划名称 <input type="text" name="name" value="<c:out value='${param.name}'/>" /> <input type="submit" value="查询" />
</form>
<ec:table items="ReturnList" var="pl" action="${ctx}/plan.do?act=listPlan&viewPath=1">
	<ec:row>
		<ec:column property="code" title="编号" />
		<ec:column property="name" title="计划名称">
			<c:if test="${not empty pl.pk}"><a href="javascript:pick('${pl.pk}', '<c:out value="${pl.code}"/>', '<c:out value="${pl.name}"/>')"><c:out value="${pl.name}" /></a></c:if>
		</ec:column>
		<ec:column property="planType" title="计划类型">
			<c:if test="${not empty pl.pk}"><vd:dropSelector showPk="${empty pl.planType ? 0 : pl.planType}" /></c:if>
		</ec:column>
		<ec:column property="startTime" title="开始时间" />
		<ec:column property="endTime" title="结束时间" />
	</ec:row>
</ec:table>
</body>
</html>
