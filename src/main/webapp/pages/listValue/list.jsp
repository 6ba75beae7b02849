<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>列表项</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewListValue(pk) {
	if (pk) location.href = '${ctx}/listValue.do?act=viewListValue&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>列表项</h2>
<form method="get" action="${ctx}/listValue.do">
	<input type="hidden" name="act" value="listListValue" />
	分类编号 <input type="text" name="listClassPk" size="6" value="<c:out value='${param.listClassPk}'/>" /> <input type="submit" value="查询" />
	<a href="${ctx}/listClass.do?act=listListClass">列表分类</a>
</form>
<div class="buttons">
	<vd:authorizedButton key="add_listValue" text="新增" onClick="location.href='${ctx}/listValue.do?act=goAddPage&listClassPk=${param.listClassPk}'" />
	<vd:authorizedButton key="edit_listValue" text="修改" onClick="listSubmit('${ctx}/listValue.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_listValue" text="删除" onClick="listSubmit('${ctx}/listValue.do?act=deleteListValue', 2, '确定删除选中的列表项吗？')" />
</div>
<ec:table items="ReturnList" var="lv" action="${ctx}/listValue.do?act=listListValue">
	<vd:hhRow id="${lv.pk}" ondblclick="viewListValue('${lv.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="name" title="名称">
			<c:if test="${not empty lv.pk}"><a href="${ctx}/listValue.do?act=viewListValue&pk=${lv.pk}"><c:out value="${lv.name}" /></a></c:if>
		</ec:column>
		<ec:column property="listClass_description" title="所属分类"><c:out value="${lv.listClass.description}" /></ec:column>
		<ec:column property="aliasCode" title="别名代码" />
		<ec:column property="showIt" title="显示">
			<c:if test="${not empty lv.pk}"><c:out value="${lv.showIt == 0 ? '显示' : '隐藏'}" /></c:if>
		</ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
