<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="h" value="${planCheckHistoryPojo}" />
<html>
<head><title>查看计划检查结果</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看计划检查结果</h2>
<jsp:include page="/pages/planCheckHistory/planinfo.jsp" />
<table class="form">
	<tr><td>检查结果</td><td><pre><c:out value="${h.summary}" /></pre></td></tr>
	<tr><td>检查人</td><td><c:out value="${h.operator.realName}" /></td></tr>
	<tr><td>检查时间</td><td><c:out value="${h.createTime}" /></td></tr>
</table>
<p><a href="${ctx}/planCheckHistory.do?act=goModifyPage&pk=${h.pk}">修改</a>
	| <a href="${ctx}/planCheckHistory.do?act=listPlanCheckHistory&planPk=${h.plan.pk}">返回列表</a></p>
</body>
</html>
