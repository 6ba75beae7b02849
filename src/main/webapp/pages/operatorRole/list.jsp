<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>用户角色列表</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewOperatorRole(pk) {
	if (pk) location.href = '${ctx}/operatorRole.do?act=viewOperatorRole&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>用户角色列表</h2>
<div class="buttons">
	<vd:authorizedButton key="add_operatorRole" text="新增" onClick="location.href='${ctx}/operatorRole.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_operatorRole" text="修改" onClick="listSubmit('${ctx}/operatorRole.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_operatorRole" text="删除" onClick="listSubmit('${ctx}/operatorRole.do?act=deleteOperatorRole', 2, '确定删除选中的记录吗？')" />
</div>
<ec:table items="ReturnList" var="item" action="${ctx}/operatorRole.do?act=listOperatorRole">
	<vd:hhRow id="${item.pk}" ondblclick="viewOperatorRole('${item.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="operator_realName" title="用户">
			<c:if test="${not empty item.pk}"><a href="${ctx}/operatorRole.do?act=viewOperatorRole&pk=${item.pk}"><c:out value="${item.operator.realName}" />（<c:out value="${item.operator.name}" />）</a></c:if>
		</ec:column>
		<ec:column property="role_name" title="角色"><c:out value="${item.role.name}" /></ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
