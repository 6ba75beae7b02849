<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>修改计划检查结果</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改计划检查结果</h2>
<jsp:include page="/pages/planCheckHistory/planinfo.jsp" />
<form method="post" action="${ctx}/planCheckHistory.do">
	<input type="hidden" name="act" value="updatePlanCheckHistory" />
	<input type="hidden" name="pk" value="${planCheckHistory.pk}" />
	<table class="form">
		<tr><td>检查结果</td><td><textarea name="summary" rows="6" cols="60"><c:out value="${planCheckHistory.summary}" /></textarea></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
