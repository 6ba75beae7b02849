<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>用户权限列表</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewOperatorResource(pk) {
	if (pk) location.href = '${ctx}/operatorResource.do?act=viewOperatorResource&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>用户权限列表</h2>
<div class="buttons">
	<vd:authorizedButton key="add_operatorResource" text="新增" onClick="location.href='${ctx}/operatorResource.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_operatorResource" text="修改" onClick="listSubmit('${ctx}/operatorResource.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_operatorResource" text="删除" onClick="listSubmit('${ctx}/operatorResource.do?act=deleteOperatorResource', 2, '确定删除选中的记录吗？')" />
</div>
<ec:table items="ReturnList" var="item" action="${ctx}/operatorResource.do?act=listOperatorResource">
	<vd:hhRow id="${item.pk}" ondblclick="viewOperatorResource('${item.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="operator_realName" title="用户">
			<c:if test="${not empty item.pk}"><a href="${ctx}/operatorResource.do?act=viewOperatorResource&pk=${item.pk}"><c:out value="${item.operator.realName}" />（<c:out value="${item.operator.name}" />）</a></c:if>
		</ec:column>
		<ec:column property="resource_name" title="资源"><c:out value="${item.resource.name}" /></ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
