<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>写工作汇报</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/pick.js'/>"></script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>写工作汇报</h2>
<form method="post" action="${ctx}/workStatement.do" enctype="multipart/form-data">
	<input type="hidden" name="act" value="addWorkStatement" />
	<table class="form">
		<c:if test="${not empty workStatement.belong}">
			<tr><td>关联任务</td><td><input type="hidden" name="belong" value="${workStatement.belong}" />
				<a href="${ctx}/task.do?act=viewTask&pk=${workStatement.belong}" target="_blank">查看任务</a></td></tr>
		</c:if>
		<tr><td>标题</td><td><input type="text" name="title" size="50" /></td></tr>
		<tr><td>汇报给</td><td><input type="hidden" name="operatorPk" value="" /><input type="text" name="operatorName" value="" readonly="readonly" /> <input type="button" value="选择" onclick="openPick('${ctx}/operator.do?act=listOperator&listItem=1&pkField=operatorPk&nameField=operatorName')" /></td></tr>
		<tr><td>汇报内容</td><td><textarea name="content" rows="8" cols="60"></textarea></td></tr>
		<tr><td>附件</td><td><input type="file" name="attrFile" /></td></tr>
		<tr><td></td><td><input type="submit" value="提交" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
