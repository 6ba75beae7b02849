<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>上传公共文档</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>上传公共文档</h2>
<html:form action="/publicDocument" method="post" enctype="multipart/form-data">
	<input type="hidden" name="act" value="addPublicDocument" />
	<table class="form">
		<tr><td>目录</td><td><select name="publicDirectoryPk">
			<option value="">无</option>
			<c:forEach items="${publicDirectorys}" var="s">
				<option value="${s.pk}" <c:if test="${s.pk == param.publicDirectoryPk}">selected="selected"</c:if>><c:out value="${s.name}" /></option>
			</c:forEach>
		</select></td></tr>
		<tr><td>文件</td><td><html:file property="attrFile" size="50" /></td></tr>
		<tr><td></td><td><input type="submit" value="上传" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</html:form>
</body>
</html>
