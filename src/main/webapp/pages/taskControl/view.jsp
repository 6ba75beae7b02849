<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="tc" value="${taskControlPojo}" />
<html>
<head><title>查看任务控制点</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看任务控制点</h2>
<table class="form">
	<tr><td>任务</td><td><c:out value="${tc.task.code} ${tc.task.name}" /></td></tr>
	<tr><td>控制内容</td><td><pre><c:out value="${tc.content}" /></pre></td></tr>
	<tr><td>设置人</td><td><c:out value="${tc.operator.realName}" /></td></tr>
	<tr><td>设置时间</td><td><c:out value="${tc.createTime}" /></td></tr>
</table>
<p><a href="${ctx}/taskControl.do?act=goModifyPage&pk=${tc.pk}">修改</a>
	| <a href="${ctx}/taskControl.do?act=listTaskControl&taskPk=${tc.task.pk}">返回列表</a></p>
</body>
</html>
