<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>选择用户</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
<script type="text/javascript">
// 选中的用户写回打开本窗口的页面：输入框 pkField(默认 operatorPk)和 nameField(默认 operatorName)
function pick(pk, name) {
	pickTo('<c:out value="${empty param.pkField ? 'operatorPk' : param.pkField}"/>', '<c:out value="${empty param.nameField ? 'operatorName' : param.nameField}"/>', pk, name);
}
</script>
</head>
<body>
<h2>选择用户</h2>
<form method="get" action="${ctx}/operator.do">
	<input type="hidden" name="act" value="listOperator" />
	<input type="hidden" name="listItem" value="1" />
	<input type="hidden" name="pkField" value="<c:out value='${param.pkField}'/>" />
	<input type="hidden" name="nameField" value="<c:out value='${param.nameField}'/>" />
	真实姓名 <input type="text" name="realName" value="<c:out value='${param.realName}'/>" /> <input type="submit" value="查询" />
</form>
<ec:table items="ReturnList" var="op" action="${ctx}/operator.do?act=listOperator&listItem=1">
	<ec:row>
		<ec:column property="realName" title="真实姓名">
			<c:if test="${not empty op.pk}"><a href="javascript:pick('${op.pk}', '<c:out value="${op.realName}"/>')"><c:out value="${op.realName}" /></a></c:if>
		</ec:column>
		<ec:column property="name" title="用户名" />
		<ec:column property="department_name" title="部门"><c:out value="${op.department.name}" /></ec:column>
	</ec:row>
</ec:table>
</body>
</html>
