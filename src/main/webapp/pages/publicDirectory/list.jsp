<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>公共文档目录</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewPublicDirectory(pk) {
	if (pk) location.href = '${ctx}/publicDirectory.do?act=viewPublicDirectory&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>公共文档目录</h2>
<div class="buttons">
	<vd:authorizedButton key="add_publicDirectory" text="新增" onClick="listSubmit('${ctx}/publicDirectory.do?act=goAddPage', 0)" />
	<vd:authorizedButton key="edit_publicDirectory" text="修改" onClick="listSubmit('${ctx}/publicDirectory.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_publicDirectory" text="删除" onClick="listSubmit('${ctx}/publicDirectory.do?act=deletePublicDirectory', 2, '确定删除选中的目录吗？')" />
	<vd:authorizedButton text="目录树" onClick="window.open('${ctx}/publicDirectory.do?act=publicDirectoryTreeView')" />
	<vd:authorizedButton key="list_publicDocument" text="公共文档" onClick="location.href='${ctx}/publicDocument.do?act=listPublicDocument'" />
</div>
<ec:table items="ReturnList" var="dir" action="${ctx}/publicDirectory.do?act=listPublicDirectory">
	<vd:hhRow id="${dir.pk}" ondblclick="viewPublicDirectory('${dir.pk}')" />
	<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
	<ec:column property="name" title="目录名称">
		<c:if test="${not empty dir.pk}"><a href="${ctx}/publicDirectory.do?act=viewPublicDirectory&pk=${dir.pk}"><c:out value="${dir.name}" /></a></c:if>
	</ec:column>
	<ec:column property="parent" title="上级目录编号" />
	<ec:column property="operator" title="创建人" sortable="false"><c:out value="${dir.operator.realName}" /></ec:column>
	<ec:column property="createTime" title="创建时间" />
	<ec:column property="pk" alias="documents" title="文档" sortable="false">
		<c:if test="${not empty dir.pk}"><a href="${ctx}/publicDocument.do?act=listPublicDocument&publicDirectoryPk=${dir.pk}">文档</a></c:if>
	</ec:column>
</ec:table>
</body>
</html>
