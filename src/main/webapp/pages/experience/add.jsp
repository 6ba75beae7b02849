<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>新增经验</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>新增经验</h2>
<html:form action="/experience" method="post">
	<input type="hidden" name="act" value="addExperience" />
	<table class="form">
		<tr><td>标题</td><td><html:text property="title" size="60" /></td></tr>
		<tr><td>经验类型</td><td><html:select property="experienceType"><html:options collection="experienceTypeSelect" property="pk" labelProperty="name" /></html:select></td></tr>
		<tr><td>问题描述</td><td><html:textarea property="content" cols="60" rows="6" /></td></tr>
		<tr><td>解决方法</td><td><html:textarea property="solution" cols="60" rows="6" /></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
