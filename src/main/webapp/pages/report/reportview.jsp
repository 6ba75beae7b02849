<%@ page contentType="text/html;charset=UTF-8" %>
<%@ page import="net.sf.jasperreports.engine.JRExporterParameter,net.sf.jasperreports.engine.export.JRHtmlExporter,net.sf.jasperreports.engine.export.JRHtmlExporterParameter" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<html>
<head><title>报表</title><link rel="stylesheet" href="<c:url value='/css/style.css'/>" /></head>
<body>
<jsp:include page="/pages/common/header.jsp" />
<div>
	<a href="<c:url value='/login.do?act=statisticalAnalysis'/>">统计分析</a>
	| 下载：<a href="<c:url value='/report.do?act=reportToFile&renderType=pdf&${queryString}'/>">PDF</a>
	<a href="<c:url value='/report.do?act=reportToFile&renderType=csv&${queryString}'/>">CSV</a>
	<a href="<c:url value='/report.do?act=reportToFile&renderType=xls&${queryString}'/>">XLS</a>
</div>
<%
	// ReportAction.reportView 填充的报表，以 HTML 输出到本页
	JRHtmlExporter exporter = new JRHtmlExporter();
	exporter.setParameter(JRExporterParameter.JASPER_PRINT, request.getAttribute("jasperPrint"));
	exporter.setParameter(JRExporterParameter.OUTPUT_WRITER, out);
	exporter.setParameter(JRHtmlExporterParameter.IS_USING_IMAGES_TO_ALIGN, Boolean.FALSE);
	exporter.setParameter(JRHtmlExporterParameter.HTML_HEADER, "");
	exporter.setParameter(JRHtmlExporterParameter.HTML_FOOTER, "");
	exporter.exportReport();
%>
</body>
</html>
