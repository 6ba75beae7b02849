<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<html>
<head><title>查看经验</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<c:set var="p" value="${experiencePojo}" />
<h2><c:out value="${p.title}" /></h2>
<table class="form">
	<tr><td>经验类型</td><td><vd:dropSelector showPk="${empty p.experienceType ? 0 : p.experienceType}" /></td></tr>
	<tr><td>创建人</td><td><c:out value="${p.createUser}" /></td></tr>
	<tr><td>创建时间</td><td><c:out value="${p.createTime}" /></td></tr>
	<tr><td>问题描述</td><td style="white-space: pre-wrap"><c:out value="${p.content}" /></td></tr>
	<tr><td>解决方法</td><td style="white-space: pre-wrap"><c:out value="${p.solution}" /></td></tr>
</table>
<p>
	<vd:authorized key="edit_experience"><a href="<c:url value='/experience.do?act=goModifyPage&pk=${p.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/experience.do?act=listExperience'/>">返回列表</a>
</p>
</body>
</html>
