<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="aaatablenameaaa" value="${aaatablenameaaaPojo}" />
<html>
<head><title>查看 aaaTABLENAMEaaa</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看 aaaTABLENAMEaaa</h2>
<table class="form">
aaaVIEWFORMaaa
</table>
<p>
	<vd:authorized key="edit_aaatablenameaaa"><a href="aaaCTXaaa/aaatablenameaaa.do?act=goModifyPage&aaaKEYNAMEaaa=edititemvalue">修改</a> |</vd:authorized>
	<a href="aaaCTXaaa/aaatablenameaaa.do?act=listaaaTABLENAMEaaa">返回列表</a>
</p>
</body>
</html>
