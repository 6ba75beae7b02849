<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>工作平台</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>工作平台</h2>
<ul class="menu">
	<li><a href="<c:url value='/plan.do?act=listPlan'/>">工作计划</a></li>
	<li><a href="<c:url value='/task.do?act=listTask'/>">我的任务</a> | <a href="<c:url value='/task.do?act=listTask&viewPath=1'/>">分配的任务</a></li>
	<li><a href="<c:url value='/workStatement.do?act=listWorkStatement'/>">工作汇报</a> | <a href="<c:url value='/workStatement.do?act=listWorkStatement&viewPath=1'/>">下属汇报</a></li>
	<li><a href="<c:url value='/messagesBox.do?act=listMessagesBox'/>">消息箱</a> | <a href="<c:url value='/messages.do?act=listMessages'/>">消息</a> | <a href="<c:url value='/notice.do?act=listNotice'/>">公告</a></li>
	<li><a href="<c:url value='/publicDocument.do?act=listPublicDocument'/>">公共文档</a> | <a href="<c:url value='/privateDocument.do?act=listPrivateDocument'/>">个人文档</a></li>
	<li><a href="<c:url value='/experience.do?act=listExperience'/>">经验库</a></li>
	<li><a href="<c:url value='/department.do?act=listDepartment'/>">部门</a> | <a href="<c:url value='/operator.do?act=listOperator'/>">用户</a> | <a href="<c:url value='/role.do?act=listRole'/>">角色</a> | <a href="<c:url value='/resource.do?act=listResource'/>">资源</a> | <a href="<c:url value='/operatorRole.do?act=listOperatorRole'/>">用户角色</a> | <a href="<c:url value='/operatorResource.do?act=listOperatorResource'/>">用户权限</a></li>
	<li><a href="<c:url value='/listClass.do?act=listListClass'/>">字典分类</a> | <a href="<c:url value='/listValue.do?act=listListValue'/>">字典值</a></li>
	<li><a href="<c:url value='/login.do?act=statisticalAnalysis'/>">统计分析</a> | <a href="<c:url value='/login.do?act=breviary'/>">概要</a></li>
</ul>
</body>
</html>
