<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>新增列表分类</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>新增列表分类</h2>
<html:form action="/listClass" method="post">
	<input type="hidden" name="act" value="addListClass" />
	<table class="form">
		<tr><td>分类代码</td><td><html:text property="name" /></td></tr>
		<tr><td>分类名称</td><td><html:text property="description" /></td></tr>
		<tr><td>上级分类编号</td><td><input type="text" name="parentPk" value="<c:out value='${empty listClass.parentPk ? 0 : listClass.parentPk}'/>" />（0 为顶级分类）</td></tr>
		<tr><td>内部分类</td><td><html:select property="innerFlag"><html:option value="0">否</html:option><html:option value="1">是</html:option></html:select></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
