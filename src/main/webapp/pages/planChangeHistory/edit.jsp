<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<c:set var="ctx" value="${pageContext.request.contextPath}" />
<c:set var="h" value="${planChangeHistory}" />
<html>
<head><title>修改计划变更记录</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<h2>修改计划变更记录</h2>
<form method="post" action="${ctx}/planChangeHistory.do">
	<input type="hidden" name="act" value="updatePlanChangeHistory" />
	<input type="hidden" name="pk" value="${h.pk}" />
	<c:if test="${not empty h.parent}"><input type="hidden" name="parent" value="${h.parent}" /></c:if>
	<table class="form">
		<tr><td>计划编号</td><td><input type="text" name="code" value="<c:out value='${h.code}'/>" /></td></tr>
		<tr><td>计划名称</td><td><input type="text" name="name" size="50" value="<c:out value='${h.name}'/>" /></td></tr>
		<tr><td>计划类型</td><td><select name="planType">
			<c:forEach items="${planTypeSelect}" var="lv"><option value="${lv.pk}" <c:if test="${lv.pk == h.planType}">selected="selected"</c:if>><c:out value="${lv.name}" /></option></c:forEach>
		</select></td></tr>
		<tr><td>开始时间</td><td><input type="date" name="startTime" value="<c:out value='${h.startTime}'/>" /></td></tr>
		<tr><td>结束时间</td><td><input type="date" name="endTime" value="<c:out value='${h.endTime}'/>" /></td></tr>
		<tr><td>计划内容</td><td><textarea name="content" rows="6" cols="60"><c:out value="${h.content}" /></textarea></td></tr>
		<tr><td>变更原因</td><td><textarea name="reason" rows="3" cols="60"><c:out value="${h.reason}" /></textarea></td></tr>
		<tr><td></td><td><input type="submit" value="保存" /> <input type="button" value="返回" onclick="history.back()" /></td></tr>
	</table>
</form>
</body>
</html>
