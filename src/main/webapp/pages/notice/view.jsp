<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<html>
<head><title>查看通告</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<c:set var="p" value="${noticePojo}" />
<h2><c:out value="${p.title}" /></h2>
<p>发布时间：<c:out value="${p.createTime}" /></p>
<div style="white-space: pre-wrap"><c:out value="${p.content}" /></div>
<p>
	<vd:authorized key="edit_notice"><a href="<c:url value='/notice.do?act=goModifyPage&pk=${p.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/notice.do?act=listNotice'/>">返回列表</a>
</p>
</body>
</html>
