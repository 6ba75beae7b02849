<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>用户授权</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>用户授权</h2>
<c:if test="${noselecteduser || selecteduserfailture}"><p class="error">请先在用户列表中选择一个用户</p></c:if>
<c:if test="${selecteduserok}"><p>授权已保存</p></c:if>
<c:if test="${selecteduser || selecteduserok}">
<html:form action="/operator" method="post">
	<input type="hidden" name="act" value="assignAuth" />
	<html:hidden property="pk" />
	<p>用户：<c:out value="${operator.name}" />（<c:out value="${operator.realName}" />）</p>
	<table class="form">
	<c:forEach items="${RC}" var="rc">
		<tr><td><c:out value="${rc.name}" /></td><td>
		<c:forEach items="${rc.resources}" var="res">
			<label><input type="checkbox" name="us_${res.pk}" value="1"${cache.authorized(res.name) ? ' checked' : ''} /><c:out value="${res.description}" /></label>
		</c:forEach>
		</td></tr>
	</c:forEach>
	<tr><td></td><td><input type="submit" value="保存授权" /> <a href="<c:url value='/operator.do?act=listOperator'/>">返回列表</a></td></tr>
	</table>
</html:form>
</c:if>
</body>
</html>
