<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>修改通告</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改通告</h2>
<html:form action="/notice" method="post">
	<input type="hidden" name="act" value="updateNotice" />
	<html:hidden property="pk" />
	<table class="form">
		<tr><td>标题</td><td><html:text property="title" size="60" /></td></tr>
		<tr><td>内容</td><td><html:textarea property="content" cols="60" rows="8" /></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
