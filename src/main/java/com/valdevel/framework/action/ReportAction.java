/*
 * Produces JasperReports output for the report named in the form. Both entry points take the
 * logged-in user's real name as the MAKE_MAN parameter, fetch rows through getDataSource, and fill
 * the named template with ReportTools.getJasperPrint. reportView puts the filled print and the
 * filtered query string on the request and forwards to the reportview page. reportToFile exports
 * the print to PDF, CSV or XLS in memory and writes it as a download. getDataSource borrows the
 * JDBC connection of a Hibernate session from selectorCache's DAO, and only "planReport" produces
 * rows.
 */
package com.valdevel.framework.action;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.cache.SelectorCache;
import com.valdevel.framework.common.WebContext;
import com.valdevel.framework.form.BaseForm;
import com.valdevel.framework.form.ReportForm;
import com.valdevel.framework.util.ReportTools;
import com.valdevel.framework.util.StringTools;
import com.valdevel.pdcajob.pojo.Operator;
import com.valdevel.pdcajob.pojo.Plan;

import java.io.ByteArrayOutputStream;
import java.security.InvalidParameterException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRPdfExporterParameter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.hibernate.Session;

/**
 * <p>
 * Title:com.valdevel.framework.action.ReportAction
 * </p>
 */
public class ReportAction extends BaseAction {
	
	/*报表功能*/
	public ActionForward reportView(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
	
		// The report name picks both the Jasper template and the data query in getDataSource.
		ReportForm rf = (ReportForm)form;
		//打印参数
		Map params = new HashMap();
		// A logged-in user is needed here, because their real name fills MAKE_MAN.
		Operator user= WebContext.getLoginUser();
		//制表人
		params.put("MAKE_MAN", user.getRealName());
		//生成数据源
		JRBeanCollectionDataSource jrdata = getDataSource(rf);
		JasperPrint jp = ReportTools.getJasperPrint(rf.getReportName(),params,jrdata);
		
		// Builds the same filtered string as getUrlPara: every parameter except act and page,
		// joined unencoded.
		StringBuffer sBuffer = new StringBuffer();
		Enumeration enumName = request.getParameterNames();
		while(enumName.hasMoreElements()){ 
			String key = enumName.nextElement().toString();
			if (! StringTools.equals(key, "act") && ! StringTools.equals(key, "page") ){
				String value = request.getParameter(key);
				sBuffer.append(key+"="+value+"&");
			}
		}
		String relValue = sBuffer.toString();
		if(relValue.endsWith("&")){
			relValue = relValue.substring(0,relValue.length()-1);
		}
		System.out.println(relValue);
		
		// queryString carries the filtered parameters, and jasperPrint the filled report, to the
		// reportview page.
		request.setAttribute("queryString",relValue);
		request.setAttribute("jasperPrint", jp);
		
		return mapping.findForward("reportview");
	}
	
	public ActionForward reportToFile(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response) throws Exception {
		
		ReportForm rf = (ReportForm)form;
		//打印参数
		Map params = new HashMap();
		Operator user= WebContext.getLoginUser();
		SelectorCache.getValueByAliasCode("status_over");
		//制表人
		params.put("MAKE_MAN", user.getRealName());
		//生成数据源
		JRBeanCollectionDataSource jrdata = getDataSource(rf);
		JasperPrint jasperPrint = ReportTools.getJasperPrint(rf.getReportName(),params,jrdata);

		try {
			String renderType = request.getParameter("renderType");
			// A 14-digit yyyyMMddHHmmss timestamp names the attachment, with the extension
			// matching the format.
			String fileName = StringTools.Date2String(new Date(),"yyyyMMddHHmmss");
			// Exporting into memory first means the full size is known, so Content-Length can be
			// set before any byte is sent.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// "pdf" and "csv" choose those formats; any other renderType, including a missing one,
			// produces XLS.
			if ("pdf".equals(renderType)) {
				response.setContentType("application/pdf");
				response.setHeader("Content-Disposition", "attachment; filename=" + fileName + ".pdf");
				JRPdfExporter exporter = new JRPdfExporter();
				exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
				// PDF metadata takes the report name as its title and the current user as its
				// author.
				exporter.setParameter(JRPdfExporterParameter.METADATA_TITLE, rf.getReportName());
				exporter.setParameter(JRPdfExporterParameter.METADATA_AUTHOR, user.getRealName());
				exporter.setParameter(JRPdfExporterParameter.METADATA_KEYWORDS, ValdeVelProduct.Copy_right);
				exporter.setParameter(JRPdfExporterParameter.METADATA_CREATOR, ValdeVelProduct.Product_name);
				exporter.setParameter(JRPdfExporterParameter.METADATA_SUBJECT, ValdeVelProduct.Product_name);
				exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, baos);
				exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, fileName + ".pdf");
				exporter.exportReport();
			}else if ("csv".equals(renderType)) {
				response.setContentType("application/csv");
				response.setHeader("Content-Disposition", "attachment; filename=" + fileName + ".csv");
				JRCsvExporter exporter = new JRCsvExporter();
				exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
				exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, baos);
				exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, fileName + ".csv");
				exporter.exportReport();
			}else {
				response.setContentType("application/vnd.ms-excel");
				response.setHeader("Content-Disposition", "attachment; filename=" + fileName + ".xls");
				JRXlsExporter exporter = new JRXlsExporter();
				exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
				exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, baos);
				// XLS output keeps all pages on one sheet and removes empty space between rows and
				// columns.
				exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.FALSE);
				exporter.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.TRUE);
				exporter.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_COLUMNS, Boolean.TRUE);
				exporter.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
				exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, fileName + ".xls");
				exporter.setParameter(JRXlsExporterParameter.IS_WHITE_PAGE_BACKGROUND, Boolean.FALSE);
				exporter.exportReport();
			}
	        byte[] bytes = baos.toByteArray();
	        // Headers and length are set first, then the whole buffer is written in one block and
	        // the stream is closed.
	        response.setContentLength(bytes.length);
	        ServletOutputStream outputStream = response.getOutputStream();
	        outputStream.write(bytes,0,bytes.length);
	        outputStream.flush();
	        outputStream.close();
	    }catch(Exception e){
			// Any export or write failure is rethrown as InvalidParameterException, with its
			// message prefixed.
			throw new InvalidParameterException("报表生成文件时出错："+e.getMessage());
		}
		return null;
	}
	
	public JRBeanCollectionDataSource getDataSource(ReportForm rf) throws Exception{
		//会话关闭时才归还其连接
		Session session = this.selectorCache.getBaseDao().getHibernateSession();
		Connection conn = session.connection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		try {
			//工作计划统计：未删除的计划
			if ("planReport".equals(rf.getReportName())) {
				ps = conn.prepareStatement("select code,name,start_time,end_time from plan where del_it = ? order by pk");
				// Selects only plans whose del_it equals BaseForm.ITEM_DEL_NO, ordered by pk.
				ps.setInt(1, BaseForm.ITEM_DEL_NO);
				rs = ps.executeQuery();
				while (rs.next()) {
					Plan plan = new Plan();
					plan.setCode(rs.getString("code"));
					plan.setName(rs.getString("name"));
					// Start and end times are read as strings, so no date conversion happens here.
					plan.setStartTime(rs.getString("start_time"));
					plan.setEndTime(rs.getString("end_time"));
					list.add(plan);
				}
			}
		} finally {
			if (rs != null) rs.close();
			if (ps != null) ps.close();
			session.close();
		}
		// Wraps the Plan beans, whose properties the template reads by name.
		return new JRBeanCollectionDataSource(list);
	}
}
