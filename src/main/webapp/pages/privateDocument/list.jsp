<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>个人文档</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewPrivateDocument(pk) {
	if (pk) location.href = '${ctx}/privateDocument.do?act=viewPrivateDocument&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>个人文档</h2>
<form method="post" action="<c:url value='/privateDocument.do'/>">
	<input type="hidden" name="act" value="listPrivateDocument" />
	<input type="hidden" name="privateDirectoryPk" value="<c:out value='${param.privateDirectoryPk}'/>" />
	文件名称 <input type="text" name="name" value="<c:out value='${param.name}'/>" /> <input type="submit" value="查询" />
</form>
<div class="buttons">
	<vd:authorizedButton key="add_privateDocument" text="上传" onClick="listSubmit('${ctx}/privateDocument.do?act=goAddPage', 0)" />
	<vd:authorizedButton key="edit_privateDocument" text="修改" onClick="listSubmit('${ctx}/privateDocument.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_privateDocument" text="删除" onClick="listSubmit('${ctx}/privateDocument.do?act=deletePrivateDocument', 2, '确定删除选中的文档吗？')" />
	<vd:authorizedButton key="list_privateDirectory" text="目录" onClick="location.href='${ctx}/privateDirectory.do?act=listPrivateDirectory'" />
</div>
<ec:table items="ReturnList" var="doc" action="${ctx}/privateDocument.do?act=listPrivateDocument">
	<vd:hhRow id="${doc.pk}" ondblclick="viewPrivateDocument('${doc.pk}')" />
	<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
	<ec:column property="name" title="文件名称">
		<c:if test="${not empty doc.pk}"><a href="${ctx}/privateDocument.do?act=viewPrivateDocument&pk=${doc.pk}"><c:out value="${doc.name}" /></a></c:if>
	</ec:column>
	<ec:column property="ext" title="扩展名" />
	<ec:column property="size" title="大小" />
	<ec:column property="privateDirectory" title="目录" sortable="false"><c:out value="${doc.privateDirectory.name}" /></ec:column>
	<ec:column property="operator" title="上传人" sortable="false"><c:out value="${doc.operator.realName}" /></ec:column>
	<ec:column property="createTime" title="上传时间" />
	<ec:column property="attrFile" title="下载" sortable="false">
		<c:if test="${not empty doc.attrFile}"><a href="<c:url value='/privateDocument.do'><c:param name='act' value='downloadFile'/><c:param name='filePath' value='${doc.attrFile}'/></c:url>">下载</a></c:if>
	</ec:column>
</ec:table>
</body>
</html>
