<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>权限资源列表</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
<script type="text/javascript">
function viewResource(pk) {
	if (pk) location.href = '${ctx}/resource.do?act=viewResource&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>权限资源列表</h2>
<div class="buttons">
	<vd:authorizedButton key="add_resource" text="新增" onClick="location.href='${ctx}/resource.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_resource" text="修改" onClick="listSubmit('${ctx}/resource.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_resource" text="删除" onClick="listSubmit('${ctx}/resource.do?act=deleteResource', 2, '确定删除选中的资源吗？')" />
</div>
<ec:table items="ReturnList" var="res" action="${ctx}/resource.do?act=listResource">
	<vd:hhRow id="${res.pk}" ondblclick="viewResource('${res.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="name" title="资源名">
			<c:if test="${not empty res.pk && empty param.pick}"><a href="${ctx}/resource.do?act=viewResource&pk=${res.pk}"><c:out value="${res.name}" /></a></c:if>
			<%-- pick=1:作为选择窗口，点资源名写回打开者的 resourcePk、resourceName --%>
			<c:if test="${not empty res.pk && not empty param.pick}"><a href="javascript:pickTo('resourcePk', 'resourceName', '${res.pk}', '<c:out value="${res.name}"/>')"><c:out value="${res.name}" /></a></c:if>
		</ec:column>
		<ec:column property="description" title="说明" />
		<ec:column property="resourceClass_name" title="资源分类"><c:out value="${res.resourceClass.name}" /></ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
