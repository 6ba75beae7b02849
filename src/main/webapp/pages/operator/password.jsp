<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>个人信息</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript">
function checkPassword(f) {
	if (f.passWord.value != f.passWord2.value) { alert('两次输入的密码不一致'); return false; }
	return true;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>个人信息与密码</h2>
<c:if test="${passwordok}"><p>已保存</p></c:if>
<html:form action="/operator" method="post" onsubmit="return checkPassword(this)">
	<input type="hidden" name="act" value="updatePassWord" />
	<%-- updatePassWord 把表单的每个字段复制到当前用户，未在此修改的字段原样提交 --%>
	<html:hidden property="pk" />
	<html:hidden property="name" />
	<html:hidden property="departmentPk" />
	<html:hidden property="enabledType" />
	<html:hidden property="sexType" />
	<html:hidden property="birthday" />
	<html:hidden property="politicsType" />
	<html:hidden property="eduType" />
	<html:hidden property="jobType" />
	<html:hidden property="idcard" />
	<html:hidden property="native_" />
	<html:hidden property="national" />
	<html:hidden property="provinceType" />
	<html:hidden property="cityType" />
	<html:hidden property="employmentFrom" />
	<html:hidden property="employmentTo" />
	<html:hidden property="inDoing" />
	<html:hidden property="remarks" />
	<table class="form">
	<tr><td>用户名</td><td><c:out value="${operator.name}" /></td></tr>
	<tr><td>真实姓名</td><td><html:text property="realName" size="30" /></td></tr>
	<tr><td>电子邮件</td><td><html:text property="email" size="30" /></td></tr>
	<tr><td>电话</td><td><html:text property="telephone" size="30" /></td></tr>
	<tr><td>手机</td><td><html:text property="mobile" size="30" /></td></tr>
	<tr><td>邮编</td><td><html:text property="postcode" size="10" /></td></tr>
	<tr><td>地址</td><td><html:text property="address" size="60" /></td></tr>
	<tr><td>新密码</td><td><html:password property="passWord" size="30" redisplay="false" />（不修改请留空）</td></tr>
	<tr><td>确认新密码</td><td><input type="password" name="passWord2" size="30" /></td></tr>
	<tr><td></td><td><input type="submit" value="保存" /></td></tr>
	</table>
</html:form>
</body>
</html>
