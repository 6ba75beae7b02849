<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>部门列表</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewDepartment(pk) {
	if (pk) location.href = '${ctx}/department.do?act=viewDepartment&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>部门列表</h2>
<div class="buttons">
	<vd:authorizedButton key="add_department" text="新增" onClick="listSubmit('${ctx}/department.do?act=goAddPage', 0)" />
	<vd:authorizedButton key="edit_department" text="修改" onClick="listSubmit('${ctx}/department.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_department" text="删除" onClick="listSubmit('${ctx}/department.do?act=deleteDepartment', 2, '确定删除选中的部门吗？')" />
	<vd:authorizedButton text="部门树" onClick="window.open('${ctx}/department.do?act=departmentTreeView')" />
</div>
<ec:table items="ReturnList" var="dep" action="${ctx}/department.do?act=listDepartment">
	<vd:hhRow id="${dep.pk}" ondblclick="viewDepartment('${dep.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="name" title="部门名称">
			<c:if test="${not empty dep.pk}"><a href="${ctx}/department.do?act=viewDepartment&pk=${dep.pk}"><c:out value="${dep.name}" /></a></c:if>
		</ec:column>
		<ec:column property="parentPk" title="上级部门编号" />
		<ec:column property="createTime" title="创建时间" />
	</vd:hhRow>
</ec:table>
</body>
</html>
