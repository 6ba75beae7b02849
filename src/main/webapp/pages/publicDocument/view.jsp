<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>查看公共文档</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<c:set var="p" value="${publicDocumentPojo}" />
<h2><c:out value="${p.name}${p.ext}" /></h2>
<table class="form">
	<tr><td>目录</td><td><c:out value="${p.publicDirectory.name}" /></td></tr>
	<tr><td>大小</td><td><c:out value="${p.size}" /></td></tr>
	<tr><td>上传人</td><td><c:out value="${p.operator.realName}" /></td></tr>
	<tr><td>上传时间</td><td><c:out value="${p.createTime}" /></td></tr>
	<tr><td>文件</td><td><a href="<c:url value='/publicDocument.do'><c:param name='act' value='downloadFile'/><c:param name='filePath' value='${p.attrFile}'/></c:url>">下载</a></td></tr>
</table>
<p>
	<a href="<c:url value='/publicDocument.do?act=goModifyPage&pk=${p.pk}'/>">修改</a>
	| <a href="<c:url value='/publicDocument.do?act=deletePublicDocument&selectPks=${p.pk}'/>" onclick="return confirm('确定删除？')">删除</a>
	| <a href="<c:url value='/publicDocument.do?act=listPublicDocument'/>">返回列表</a>
</p>
</body>
</html>
