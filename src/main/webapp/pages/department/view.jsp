<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<html>
<head><title>查看部门</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看部门</h2>
<table class="form">
	<tr><td>部门名称</td><td><c:out value="${departmentPojo.name}" /></td></tr>
	<tr><td>上级部门编号</td><td><c:out value="${departmentPojo.parentPk}" /></td></tr>
	<tr><td>创建时间</td><td><c:out value="${departmentPojo.createTime}" /></td></tr>
</table>
<p>
	<vd:authorized key="edit_department"><a href="<c:url value='/department.do?act=goModifyPage&pk=${departmentPojo.pk}'/>">修改</a> |</vd:authorized>
	<a href="<c:url value='/department.do?act=listDepartment'/>">返回列表</a>
</p>
</body>
</html>
