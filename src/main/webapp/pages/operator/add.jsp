<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>新增用户</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>新增用户</h2>
<c:if test="${nameExiste}"><p class="error">用户名“<c:out value="${operator.name}" />”已存在，请换一个</p></c:if>
<html:form action="/operator" method="post" enctype="multipart/form-data">
	<input type="hidden" name="act" value="addOperator" />
	<table class="form">
	<tr><td>用户名</td><td><html:text property="name" size="30" /></td></tr>
	<tr><td>密码</td><td><html:password property="passWord" size="30" redisplay="false" /></td></tr>
<%@ include file="fields.jspf" %>
	<tr><td>照片</td><td><html:file property="photoFile" /></td></tr>
	<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
