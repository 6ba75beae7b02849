<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>列表分类</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewListClass(pk) {
	if (pk) location.href = '${ctx}/listClass.do?act=viewListClass&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>列表分类</h2>
<form method="get" action="${ctx}/listClass.do">
	<input type="hidden" name="act" value="listListClass" />
	编号 <input type="text" name="pk" size="6" value="<c:out value='${param.pk}'/>" /> <input type="submit" value="查询" />
</form>
<div class="buttons">
	<vd:authorizedButton key="add_listClass" text="新增" onClick="location.href='${ctx}/listClass.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_listClass" text="修改" onClick="listSubmit('${ctx}/listClass.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_listClass" text="删除" onClick="listSubmit('${ctx}/listClass.do?act=deleteListClass', 2, '确定删除选中的分类及其列表项吗？')" />
	<vd:authorizedButton text="分类树" onClick="window.open('${ctx}/listClass.do?act=listClassTreeView')" />
</div>
<ec:table items="ReturnList" var="lc" action="${ctx}/listClass.do?act=listListClass">
	<vd:hhRow id="${lc.pk}" ondblclick="viewListClass('${lc.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="description" title="分类名称">
			<c:if test="${not empty lc.pk}"><a href="${ctx}/listClass.do?act=viewListClass&pk=${lc.pk}"><c:out value="${lc.description}" /></a></c:if>
		</ec:column>
		<ec:column property="name" title="分类代码" />
		<ec:column property="parentPk" title="上级分类编号" />
		<ec:column property="innerFlag" title="内部分类">
			<c:if test="${not empty lc.pk}"><c:out value="${lc.innerFlag == 1 ? '是' : '否'}" /></c:if>
		</ec:column>
		<ec:column property="pk" alias="ops" title="列表项" sortable="false">
			<c:if test="${not empty lc.pk}"><a href="${ctx}/listValue.do?act=listListValue&listClassPk=${lc.pk}">列表项</a></c:if>
		</ec:column>
	</vd:hhRow>
</ec:table>
</body>
</html>
