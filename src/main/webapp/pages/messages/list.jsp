<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>已发消息</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewMessages(pk) {
	if (pk) location.href = '${ctx}/messages.do?act=viewMessages&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>已发消息</h2>
<form method="get" action="${ctx}/messages.do">
	<input type="hidden" name="act" value="listMessages" />
	标题 <input type="text" name="title" value="<c:out value='${param.title}'/>" /> <input type="submit" value="查询" />
	<a href="${ctx}/messagesBox.do?act=listMessagesBox">消息箱</a>
</form>
<div class="buttons">
	<vd:authorizedButton key="add_messages" text="发送消息" onClick="location.href='${ctx}/messages.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_messages" text="修改" onClick="listSubmit('${ctx}/messages.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_messages" text="删除" onClick="listSubmit('${ctx}/messages.do?act=deleteMessages', 2, '确定删除选中的消息吗？')" />
</div>
<ec:table items="ReturnList" var="m" action="${ctx}/messages.do?act=listMessages">
	<vd:hhRow id="${m.pk}" ondblclick="viewMessages('${m.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="title" title="标题">
			<c:if test="${not empty m.pk}"><a href="${ctx}/messages.do?act=viewMessages&pk=${m.pk}"><c:out value="${m.title}" /></a></c:if>
		</ec:column>
		<ec:column property="operatorByToUser_realName" title="接收人" sortable="false"><c:out value="${m.operatorByToUser.realName}" /></ec:column>
		<ec:column property="createTime" title="发送时间" />
	</vd:hhRow>
</ec:table>
</body>
</html>
