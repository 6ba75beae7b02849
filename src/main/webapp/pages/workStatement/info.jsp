<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%-- 工作汇报信息 (workStatementPojo) --%>
<c:set var="w" value="${workStatementPojo}" />
<table class="form">
	<tr><td>标题</td><td><c:out value="${w.title}" /></td></tr>
	<tr><td>汇报人</td><td><c:out value="${w.operatorByCreateUser.realName}" /></td></tr>
	<tr><td>汇报给</td><td><c:out value="${w.operatorByAcceptUser.realName}" /></td></tr>
	<c:if test="${not empty w.belong}"><tr><td>关联任务</td><td><a href="${pageContext.request.contextPath}/task.do?act=viewTask&viewPath=1&pk=${w.belong}">查看任务</a></td></tr></c:if>
	<tr><td>汇报内容</td><td><pre><c:out value="${w.content}" /></pre></td></tr>
	<tr><td>附件</td><td><c:if test="${not empty w.attrFile}"><a href="<c:url value='/workStatement.do'><c:param name='act' value='downloadFile'/><c:param name='filePath' value='${w.attrFile}'/></c:url>"><c:out value="${w.attrFile}" /></a></c:if></td></tr>
	<tr><td>汇报时间</td><td><c:out value="${w.createTime}" /></td></tr>
</table>
