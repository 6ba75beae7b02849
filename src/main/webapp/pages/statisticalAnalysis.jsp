<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>统计分析</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>统计分析</h2>
<ul id="menu"></ul>
<script type="text/javascript">
// 菜单来自 login.do?act=statisticalAnalysisMenu（conf/statisticalAnalysis.xml）
var xhr = new XMLHttpRequest();
xhr.open("GET", "<c:url value='/login.do?act=statisticalAnalysisMenu'/>", true);
xhr.onload = function() {
	var items = xhr.responseXML.getElementsByTagName("item");
	var menu = document.getElementById("menu");
	for (var i = 0; i < items.length; i++) {
		var li = document.createElement("li"), a = document.createElement("a");
		a.href = "<c:url value='/'/>" + items[i].getAttribute("url");
		a.appendChild(document.createTextNode(items[i].getAttribute("name")));
		li.appendChild(a);
		menu.appendChild(li);
	}
};
xhr.send();
</script>
</body>
</html>
