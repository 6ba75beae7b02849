<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://struts.apache.org/tags-html" prefix="html" %>
<html>
<head><title>出错了</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<h2 class="error">出错了</h2>
<html:errors />
<c:if test="${not empty requestScope['org.apache.struts.action.EXCEPTION'].message}"><p><c:out value="${requestScope['org.apache.struts.action.EXCEPTION'].message}" /></p></c:if>
<p><a href="javascript:history.back()">返回</a> | <a href="<c:url value='/login.do?act=workspace'/>">工作平台</a></p>
</body>
</html>
