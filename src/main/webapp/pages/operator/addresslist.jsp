<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>通讯录</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>通讯录</h2>
<form method="get" action="${ctx}/operator.do">
	<input type="hidden" name="act" value="listOperator" />
	<input type="hidden" name="listItem" value="2" />
	真实姓名 <input type="text" name="realName" value="<c:out value='${param.realName}'/>" /> <input type="submit" value="查询" />
</form>
<ec:table items="ReturnList" var="op" action="${ctx}/operator.do?act=listOperator&listItem=2">
	<ec:row>
		<ec:column property="realName" title="姓名" />
		<ec:column property="department_name" title="部门"><c:out value="${op.department.name}" /></ec:column>
		<ec:column property="email" title="电子邮件" />
		<ec:column property="telephone" title="电话" />
		<ec:column property="mobile" title="手机" />
		<ec:column property="address" title="地址" />
	</ec:row>
</ec:table>
</body>
</html>
