/*
 * Runs the report actions with a logged-in session, and also calls PieChartServlet and HReport
 * directly without any container. The file-export test inserts one live plan and one deleted plan
 * under the same code, checks the PDF, CSV and XLS output, and deletes both rows in finally.
 * Spreadsheets are read back with POI through cell(), which always reads the first sheet. The
 * HReport test then shows that a large table keeps the workbook under its cell-style limit.
 */
package com.valdevel.framework.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdevel.WebAppSupport;
import com.valdevel.framework.jfreechart.PieChartServlet;
import com.valdevel.framework.report.HReport;
import com.valdevel.framework.report.Header;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpSession;

import net.sf.jasperreports.engine.JasperPrint;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** The statistics jobs: the Jasper report in the page and as files, the chart servlet, HReport. */
public class ReportActionTest extends WebAppSupport {

	/** A cell of the first sheet of an .xls workbook. */
	private static String cell(InputStream xls, int row, int column) throws Exception {
		// Fails with a NullPointerException if the row or cell is absent, and expects a string
		// cell.
		return new HSSFWorkbook(xls).getSheetAt(0).getRow(row).getCell(column).getStringCellValue();
	}

	@Test
	public void reportViewFillsTheTemplateForThePage() throws Exception {
		HttpSession session = login();
		// The request is kept so the jasperPrint and queryString attributes can be read after
		// perform.
		MockHttpServletRequest request = request("/report.do", session, "act", "reportView", "reportName", "planReport");
		MockHttpServletResponse response = perform(request);
		assertEquals("/pages/report/reportview.jsp", response.getForwardedUrl());
		JasperPrint print = (JasperPrint) request.getAttribute("jasperPrint");
		assertFalse(print.getPages().isEmpty());
		// The page receives the request's query string unchanged.
		assertEquals("reportName=planReport", request.getAttribute("queryString"));
	}

	@Test
	public void reportToFileWritesPdfCsvAndXls() throws Exception {
		HttpSession session = login();
		// The code is "R" plus up to six digits of nanoTime, for example a nanoTime of
		// 123456789012 gives R789012, and both rows share that code.
		String code = "R" + System.nanoTime() % 1000000, live = "报表计划" + code, gone = "报表删除" + code;
		// Only del_it tells the rows apart, 0 for the live plan and 1 for the deleted one.
		update("insert into plan(code, name, start_time, end_time, del_it) values(?, ?, '2026-01-01', '2026-12-31', 0), (?, ?, '2026-01-01', '2026-12-31', 1)",
				code, live, code, gone);
		try {
			byte[] pdf = perform("/report.do", session, "act", "reportToFile", "reportName", "planReport", "renderType", "pdf").getContentAsByteArray();
			// Every PDF starts with %PDF, and ISO-8859-1 maps each byte to one character, so the
			// first four bytes compare exactly.
			assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
			MockHttpServletResponse csv = perform("/report.do", session, "act", "reportToFile", "reportName", "planReport", "renderType", "csv");
			assertEquals("application/csv", csv.getContentType());
			String text = new String(csv.getContentAsByteArray(), "UTF-8");
			// The report title must be present, and the plan's row must appear as plain
			// comma-joined fields with no quoting.
			assertTrue(text, text.contains("工作计划统计") && text.contains(code + "," + live + ",2026-01-01,2026-12-31"));
			// The report leaves out plans marked del_it = 1.
			assertFalse(text, text.contains(gone));
			byte[] xls = perform("/report.do", session, "act", "reportToFile", "reportName", "planReport", "renderType", "xls").getContentAsByteArray();
			// In the XLS export the title sits in row 0, column 1.
			assertEquals("工作计划统计", cell(new ByteArrayInputStream(xls), 0, 1));
		} finally {
			// Deleting by code removes both inserted rows, even when an assertion above has
			// failed.
			update("delete from plan where code = ?", code);
		}
	}

	@Test
	public void pieChartServletAnswersWithAPng() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The servlet is called directly with a bare GET request to /barChart.
		new PieChartServlet().service(new MockHttpServletRequest("GET", "/barChart"), response);
		assertEquals("image/png", response.getContentType());
		// The PNG is decoded to check that a real image 600 pixels wide was sent.
		assertEquals(600, ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray())).getWidth());
	}

	@Test
	public void hReportWritesATableToExcelAndHtml() throws Exception {
		HReport report = new HReport();
		report.setTitle("学生班级对应表");
		report.setPrinter("张三");
		// The three columns use the three constructors; the assertion below expects each HTML row
		// to end after the second cell, so the column made with false is not drawn in HTML.
		report.setHeaders(new Header[] { new Header("姓名"), new Header("班级", Header.TEXT_ALIGN_CENTER), new Header("出生日期", false) });
		report.setValues(new Object[][] { { "李四", "一班", "2000-01-01" }, { "王五", null, "2001-02-02" } });
		File file = File.createTempFile("hreport", ".xls");
		report.reportToExcel(file.getPath());
		// Row 4 holds the second value row, so values start at row 3 of the sheet.
		assertEquals("学生班级对应表", cell(new FileInputStream(file), 0, 0));
		assertEquals("王五", cell(new FileInputStream(file), 4, 0));
		String html = report.reportToHTML();
		assertTrue(html, html.contains("<TD align=\"center\"><b>班级</b></TD></TR>"));
		// A value is followed by &nbsp;, and a null value leaves only &nbsp;, so the cell is not
		// empty in the HTML.
		assertTrue(html, html.contains("<TD  align=\"left\">王五&nbsp;</TD><TD  align=\"center\">&nbsp;</TD></TR>"));

		// a thousand rows of five columns stay under the 4000 cell styles an .xls workbook may hold
		Object[][] many = new Object[1000][];
		for (int i = 0; i < many.length; i++)
			many[i] = new Object[] { "行" + i, "一班", "男", "地址", "电话" };
		report.setHeaders(new Header[] { new Header("姓名"), new Header("班级", Header.TEXT_ALIGN_CENTER),
				new Header("性别", Header.TEXT_ALIGN_RIGHT), new Header("联系地址"), new Header("联系电话") });
		report.setValues(many);
		File big = File.createTempFile("hreport", ".xls");
		report.reportToExcel(big.getPath());
		HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(big));
		// Values start at row 3, so value row 999 lands at row 3 + 999 = 1002.
		assertEquals("行999", workbook.getSheetAt(0).getRow(1002).getCell(0).getStringCellValue());
		// 5000 cells with fewer than 4000 styles shows that cells share styles instead of each
		// getting its own.
		assertTrue(String.valueOf(workbook.getNumCellStyles()), workbook.getNumCellStyles() < 4000);
	}
}
