<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>消息箱</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewMessagesBox(pk) {
	if (pk) location.href = '${ctx}/messagesBox.do?act=viewMessagesBox&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>消息箱</h2>
<form method="get" action="${ctx}/messagesBox.do">
	<input type="hidden" name="act" value="listMessagesBox" />
	标题 <input type="text" name="title" value="<c:out value='${param.title}'/>" /> <input type="submit" value="查询" />
	<a href="${ctx}/messages.do?act=listMessages">已发消息</a>
</form>
<div class="buttons">
	<vd:authorizedButton key="add_messages" text="发送消息" onClick="location.href='${ctx}/messages.do?act=goAddPage'" />
	<vd:authorizedButton key="add_messagesBox" text="新增" onClick="location.href='${ctx}/messagesBox.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_messagesBox" text="修改" onClick="listSubmit('${ctx}/messagesBox.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_messagesBox" text="删除" onClick="listSubmit('${ctx}/messagesBox.do?act=deleteMessagesBox', 2, '确定删除选中的消息吗？')" />
</div>
<ec:table items="ReturnList" var="mb" action="${ctx}/messagesBox.do?act=listMessagesBox">
	<vd:hhRow id="${mb.pk}" ondblclick="viewMessagesBox('${mb.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="title" title="标题">
			<c:if test="${not empty mb.pk}"><a href="${ctx}/messagesBox.do?act=viewMessagesBox&pk=${mb.pk}"><c:choose><c:when test="${mb.viewIt == 0}"><b><c:out value="${mb.title}" /></b></c:when><c:otherwise><c:out value="${mb.title}" /></c:otherwise></c:choose></a></c:if>
		</ec:column>
		<ec:column property="operatorByFormUser_realName" title="发送人" sortable="false">
			<c:if test="${not empty mb.pk}"><c:out value="${mb.messageType == 1 ? '系统' : mb.operatorByFormUser.realName}" /></c:if>
		</ec:column>
		<ec:column property="createTime" title="发送时间" />
		<ec:column property="viewIt" title="状态">
			<c:if test="${not empty mb.pk}"><c:out value="${mb.viewIt == 1 ? '已读' : '未读'}" /></c:if>
		</ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
