<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>新增 aaaTABLENAMEaaa</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>新增 aaaTABLENAMEaaa</h2>
<html:form action="aaaACTIONaaa" method="post" aaaenctypeaaa focus="aaaFOCUSaaa">
	<table class="form">
aaaADDFORMaaa
	</table>
	<input type="submit" value="保存" />
	<a href="aaaCTXaaa/aaatablenameaaa.do?act=listaaaTABLENAMEaaa">返回</a>
</html:form>
</body>
</html>
