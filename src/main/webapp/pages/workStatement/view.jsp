<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>查看工作汇报</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看工作汇报</h2>
<jsp:include page="/pages/workStatement/info.jsp" />
<table class="form"><tr><td>批阅意见</td><td><pre><c:out value="${workStatementPojo.summary}" /></pre></td></tr></table>
<p><a href="${ctx}/workStatement.do?act=listWorkStatement">返回列表</a></p>
</body>
</html>
