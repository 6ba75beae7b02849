<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>操作成功</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<h2>操作成功</h2>
<script type="text/javascript">if (window.parent && window.parent.reloadTree) window.parent.reloadTree();</script>
<p><a href="javascript:history.go(-2)">返回</a> | <a href="<c:url value='/login.do?act=workspace'/>">工作平台</a></p>
</body>
</html>
