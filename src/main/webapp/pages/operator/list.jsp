<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>用户列表</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewOperator(pk) {
	if (pk) location.href = '${ctx}/operator.do?act=viewOperator&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>用户列表</h2>
<form method="get" action="${ctx}/operator.do">
	<input type="hidden" name="act" value="listOperator" />
	真实姓名 <input type="text" name="realName" value="<c:out value='${param.realName}'/>" /> <input type="submit" value="查询" />
</form>
<div class="buttons">
	<vd:authorizedButton key="add_operator" text="新增" onClick="location.href='${ctx}/operator.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_operator" text="修改" onClick="listSubmit('${ctx}/operator.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_operator" text="删除" onClick="listSubmit('${ctx}/operator.do?act=deleteOperator', 2, '确定删除选中的用户吗？')" />
</div>
<ec:table items="ReturnList" var="op" action="${ctx}/operator.do?act=listOperator">
	<vd:hhRow id="${op.pk}" ondblclick="viewOperator('${op.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="name" title="用户名">
			<c:if test="${not empty op.pk}"><a href="${ctx}/operator.do?act=viewOperator&pk=${op.pk}"><c:out value="${op.name}" /></a></c:if>
		</ec:column>
		<ec:column property="realName" title="真实姓名" />
		<ec:column property="department_name" title="部门"><c:out value="${op.department.name}" /></ec:column>
		<ec:column property="enabledType" title="状态">
			<c:if test="${not empty op.pk}"><vd:dropSelector showPk="${empty op.enabledType ? 0 : op.enabledType}" /></c:if>
		</ec:column>
		<ec:column property="email" title="电子邮件" />
		<ec:column property="mobile" title="手机" />
		<ec:column property="pk" alias="ops" title="操作" sortable="false">
			<c:if test="${not empty op.pk}"><vd:authorized key="add_operatorResource"><a href="${ctx}/operator.do?act=goAuthPage&pk=${op.pk}">授权</a></vd:authorized></c:if>
		</ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
