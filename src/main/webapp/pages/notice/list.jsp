<%@ page contentType="text/html;charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<%@ taglib uri="http://www.extremecomponents.org" prefix="ec" %>
<%@ taglib uri="/WEB-INF/valdevel.tld" prefix="vd" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<html>
<head><title>系统通告</title>
<link rel="stylesheet" href="<c:url value='/css/style.css'/>" />
<script type="text/javascript" src="<c:url value='/js/list.js'/>"></script>
<script type="text/javascript">
function viewNotice(pk) {
	if (pk) location.href = '${ctx}/notice.do?act=viewNotice&pk=' + pk;
}
</script>
</head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>系统通告</h2>
<form method="get" action="${ctx}/notice.do">
	<input type="hidden" name="act" value="listNotice" />
	标题 <input type="text" name="title" value="<c:out value='${param.title}'/>" /> <input type="submit" value="查询" />
</form>
<div class="buttons">
	<vd:authorizedButton key="add_notice" text="发布" onClick="location.href='${ctx}/notice.do?act=goAddPage'" />
	<vd:authorizedButton key="edit_notice" text="修改" onClick="listSubmit('${ctx}/notice.do?act=goModifyPage', 1)" />
	<vd:authorizedButton key="del_notice" text="删除" onClick="listSubmit('${ctx}/notice.do?act=deleteNotice', 2, '确定删除选中的通告吗？')" />
</div>
<ec:table items="ReturnList" var="n" action="${ctx}/notice.do?act=listNotice">
	<vd:hhRow id="${n.pk}" ondblclick="viewNotice('${n.pk}')">
		<ec:column property="pk" alias="selectPks" title=" " cell="selected" headerCell="selectAll" sortable="false" width="30" />
		<ec:column property="title" title="标题">
			<c:if test="${not empty n.pk}"><a href="${ctx}/notice.do?act=viewNotice&pk=${n.pk}"><c:out value="${n.title}" /></a></c:if>
		</ec:column>
		<ec:column property="createTime" title="发布时间" />
	</vd:hhRow>
</ec:table>
</body>
</html>
