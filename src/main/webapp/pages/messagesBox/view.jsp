<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<html>
<head><title>查看消息</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<c:set var="p" value="${messagesBoxPojo}" />
<h2><c:out value="${p.title}" /></h2>
<table class="form">
	<tr><td>发送人</td><td><c:out value="${p.messageType == 1 ? '系统' : p.operatorByFormUser.realName}" /></td></tr>
	<tr><td>发送时间</td><td><c:out value="${p.createTime}" /></td></tr>
	<tr><td>状态</td><td><c:out value="${p.viewIt == 1 ? '已读' : '未读'}" /></td></tr>
	<c:if test="${not empty p.attrFile}"><tr><td>附件</td><td><a href="<c:url value='/messagesBox.do'><c:param name='act' value='downloadFile'/><c:param name='filePath' value='${p.attrFile}'/></c:url>">下载</a></td></tr></c:if>
</table>
<div style="white-space: pre-wrap"><c:out value="${p.content}" /></div>
<p>
	<vd:authorized key="edit_messagesBox"><a href="<c:url value='/messagesBox.do?act=goModifyPage&pk=${p.pk}'/>">修改</a> |</vd:authorized>
	<vd:authorized key="del_messagesBox"><a href="<c:url value='/messagesBox.do?act=deleteMessagesBox&selectPks=${p.pk}'/>" onclick="return confirm('确定删除？')">删除</a> |</vd:authorized>
	<a href="<c:url value='/messagesBox.do?act=listMessagesBox'/>">返回列表</a>
</p>
</body>
</html>
