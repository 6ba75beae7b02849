<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>下属汇报</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewWorkStatement(pk) {
	if (pk) location.href = '${ctx}/workStatement.do?act=viewWorkStatement&viewPath=1&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>下属汇报</h2>
<form method="get" action="${ctx}/workStatement.do">
	<input type="hidden" name="act" value="listWorkStatement" />
	<input type="hidden" name="viewPath" value="1" />
	标题 <input type="text" name="title" value="<c:out value='${param.title}'/>" /> <input type="submit" value="查询" />
	<a href="${ctx}/workStatement.do?act=listWorkStatement">我的汇报</a>
</form>
<div class="buttons">
	<vd:authorizedButton key="edit_workStatement" text="批阅" onClick="listSubmit('${ctx}/workStatement.do?act=goModifyPage&viewPath=1', 1)" />
	<vd:authorizedButton key="del_workStatement" text="删除" onClick="listSubmit('${ctx}/workStatement.do?act=deleteWorkStatement&viewPath=1', 2, '确定删除选中的汇报吗？')" />
</div>
<ec:table items="ReturnList" var="ws" action="${ctx}/workStatement.do?act=listWorkStatement&viewPath=1">
	<vd:hhRow id="${ws.pk}" ondblclick="viewWorkStatement('${ws.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="title" title="标题">
			<c:if test="${not empty ws.pk}"><a href="${ctx}/workStatement.do?act=viewWorkStatement&viewPath=1&pk=${ws.pk}"><c:out value="${ws.title}" /></a></c:if>
		</ec:column>
		<ec:column property="operatorByCreateUser_realName" title="汇报人"><c:out value="${ws.operatorByCreateUser.realName}" /></ec:column>
		<ec:column property="createTime" title="汇报时间" />
		<ec:column property="summary" title="批阅" sortable="false">
			<c:if test="${not empty ws.pk}"><c:out value="${empty ws.summary ? '未批阅' : '已批阅'}" /></c:if>
		</ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
