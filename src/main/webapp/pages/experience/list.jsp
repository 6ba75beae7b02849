<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>经验库</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewExperience(pk) {
	if (pk) location.href = '${ctx}/experience.do?act=viewExperience&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>经验库</h2>
<form method="get" action="${ctx}/experience.do">
	<input type="hidden" name="act" value="listExperience" />
	标题或内容 <input type="text" name="title" value="<c:out value='${param.title}'/>" /> <input type="submit" value="查询" />
</form>
<div class="buttons">
	<vd:authorizedButton key="add_experience" text="新增" onClick="location.href='${ctx}/experience.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_experience" text="修改" onClick="listSubmit('${ctx}/experience.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_experience" text="删除" onClick="listSubmit('${ctx}/experience.do?act=deleteExperience', 2, '确定删除选中的经验吗？')" />
</div>
<ec:table items="ReturnList" var="ex" action="${ctx}/experience.do?act=listExperience">
	<vd:hhRow id="${ex.pk}" ondblclick="viewExperience('${ex.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="title" title="标题">
			<c:if test="${not empty ex.pk}"><a href="${ctx}/experience.do?act=viewExperience&pk=${ex.pk}"><c:out value="${ex.title}" /></a></c:if>
		</ec:column>
		<ec:column property="experienceType" title="经验类型">
			<c:forEach items="${experienceTypeSelect}" var="t"><c:if test="${t.pk == ex.experienceType}"><c:out value="${t.name}" /></c:if></c:forEach>
		</ec:column>
		<ec:column property="createUser" title="创建人" />
		<ec:column property="createTime" title="创建时间" />
	</vd:hhRow>
</ec:table>
</body>
</html>
