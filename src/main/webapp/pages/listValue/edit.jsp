<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>修改列表项</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改列表项</h2>
<html:form action="/listValue" method="post">
	<input type="hidden" name="act" value="updateListValue" />
	<html:hidden property="pk" />
	<table class="form">
		<tr><td>所属分类</td><td><html:select property="listClassPk"><html:options collection="listClasses" property="pk" labelProperty="description" /></html:select></td></tr>
		<tr><td>名称</td><td><html:text property="name" /></td></tr>
		<tr><td>别名代码</td><td><html:text property="aliasCode" /></td></tr>
		<tr><td>显示</td><td><html:select property="showIt"><html:option value="0">显示</html:option><html:option value="1">隐藏</html:option></html:select></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
