<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>发送消息</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>发送消息</h2>
<html:form action="/messages" method="post" enctype="multipart/form-data">
	<input type="hidden" name="act" value="addMessages" />
	<html:hidden property="operatorPk" />
	<table class="form">
		<tr><td>接收人</td><td><html:text property="operatorName" readonly="true" /> <input type="button" value="选择" onclick="window.open('<c:url value='/operator.do?act=listOperator&listItem=1'/>', 'selectOperator', 'width=700,height=500,scrollbars=yes')" /></td></tr>
		<tr><td>标题</td><td><html:text property="title" size="60" /></td></tr>
		<tr><td>内容</td><td><html:textarea property="content" cols="60" rows="8" /></td></tr>
		<tr><td>附件</td><td><html:file property="attrFile" /></td></tr>
		<tr><td></td><td><input type="submit" value="发送" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
