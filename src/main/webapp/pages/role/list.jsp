<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>角色列表</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
<script type="text/javascript">
function viewRole(pk) {
	if (pk) location.href = '${ctx}/role.do?act=viewRole&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>角色列表</h2>
<div class="buttons">
	<vd:authorizedButton key="add_role" text="新增" onClick="location.href='${ctx}/role.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_role" text="修改" onClick="listSubmit('${ctx}/role.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_role" text="删除" onClick="listSubmit('${ctx}/role.do?act=deleteRole', 2, '确定删除选中的角色吗？')" />
</div>
<ec:table items="ReturnList" var="role" action="${ctx}/role.do?act=listRole">
	<vd:pmsRow id="${role.pk}" onDblClick="viewRole('${role.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="name" title="角色名称">
			<c:if test="${not empty role.pk && empty param.pick}"><a href="${ctx}/role.do?act=viewRole&pk=${role.pk}"><c:out value="${role.name}" /></a></c:if>
			<%-- pick=1:作为选择窗口，点名称写回打开者的 rolePk、roleName --%>
			<c:if test="${not empty role.pk && not empty param.pick}"><a href="javascript:pickTo('rolePk', 'roleName', '${role.pk}', '<c:out value="${role.name}"/>')"><c:out value="${role.name}" /></a></c:if>
		</ec:column>
		<ec:column property="remarks" title="说明"><vd:truncate value="${role.remarks}" length="40" /></ec:column>
	</vd:pmsRow>
</ec:table>
</body>
</html>
