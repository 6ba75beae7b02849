<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="op" value="${operatorPojo}" />
<html>
<head><title>查看用户</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>查看用户</h2>
<table class="form">
	<tr><td>用户名</td><td><c:out value="${op.name}" /></td></tr>
	<tr><td>真实姓名</td><td><c:out value="${op.realName}" /></td></tr>
	<tr><td>部门</td><td><c:out value="${op.department.name}" /></td></tr>
	<tr><td>状态</td><td><vd:dropSelector showPk="${empty op.enabledType ? 0 : op.enabledType}" /></td></tr>
	<tr><td>性别</td><td><vd:dropSelector showPk="${empty op.sexType ? 0 : op.sexType}" /></td></tr>
	<tr><td>出生日期</td><td><c:out value="${op.birthday}" /></td></tr>
	<tr><td>政治面貌</td><td><vd:dropSelector showPk="${empty op.politicsType ? 0 : op.politicsType}" /></td></tr>
	<tr><td>学历</td><td><vd:dropSelector showPk="${empty op.eduType ? 0 : op.eduType}" /></td></tr>
	<tr><td>职位</td><td><vd:dropSelector showPk="${empty op.jobType ? 0 : op.jobType}" /></td></tr>
	<tr><td>身份证号</td><td><c:out value="${op.idcard}" /></td></tr>
	<tr><td>籍贯</td><td><c:out value="${op.native_}" /></td></tr>
	<tr><td>民族</td><td><c:out value="${op.national}" /></td></tr>
	<tr><td>省份</td><td><vd:dropSelector showPk="${empty op.provinceType ? 0 : op.provinceType}" /></td></tr>
	<tr><td>城市</td><td><vd:dropSelector showPk="${empty op.cityType ? 0 : op.cityType}" /></td></tr>
	<tr><td>入职日期</td><td><c:out value="${op.employmentFrom}" /></td></tr>
	<tr><td>离职日期</td><td><c:out value="${op.employmentTo}" /></td></tr>
	<tr><td>电子邮件</td><td><c:out value="${op.email}" /></td></tr>
	<tr><td>电话</td><td><c:out value="${op.telephone}" /></td></tr>
	<tr><td>手机</td><td><c:out value="${op.mobile}" /></td></tr>
	<tr><td>邮编</td><td><c:out value="${op.postcode}" /></td></tr>
	<tr><td>地址</td><td><c:out value="${op.address}" /></td></tr>
	<tr><td>工作内容</td><td><c:out value="${op.inDoing}" /></td></tr>
	<tr><td>备注</td><td><c:out value="${op.remarks}" /></td></tr>
	<tr><td>角色</td><td><c:forEach items="${userRolesSelect}" var="r" varStatus="s"><c:if test="${not s.first}">，</c:if><c:out value="${r.name}" /></c:forEach></td></tr>
	<tr><td>创建时间</td><td><c:out value="${op.createTime}" /></td></tr>
	<c:if test="${not empty op.photoFile}"><tr><td>照片</td><td><img src="<c:url value='/${op.photoFile}'/>" height="120" /></td></tr></c:if>
</table>
<p>
	<vd:authorized key="edit_operator"><a href="<c:url value='/operator.do?act=goModifyPage&pk=${op.pk}'/>">修改</a> |</vd:authorized>
	<vd:authorized key="add_operatorResource"><a href="<c:url value='/operator.do?act=goAuthPage&pk=${op.pk}'/>">授权</a> |</vd:authorized>
	<a href="<c:url value='/operator.do?act=listOperator'/>">返回列表</a>
</p>
</body>
</html>
