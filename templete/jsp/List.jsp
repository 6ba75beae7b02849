<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>aaaTABLENAMEaaa</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>aaaTABLENAMEaaa</h2>
<div class="buttons">
	<vd:authorizedButton key="add_aaatablenameaaa" text="新增" onClick="listSubmit('aaaCTXaaa/aaatablenameaaa.do?act=goAddPage', 0)" />
	<vd:authorizedButton key="edit_aaatablenameaaa" text="修改" onClick="listSubmit('aaaCTXaaa/aaatablenameaaa.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_aaatablenameaaa" text="删除" onClick="listSubmit('aaaCTXaaa/aaatablenameaaa.do?act=deleteaaaTABLENAMEaaa', 2, '确定删除选中的记录吗？')" />
</div>
aaaEXTABLEaaa
</body>
</html>
