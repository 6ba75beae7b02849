package com.valdevel.framework.report;

import com.valdevel.framework.util.FileTools;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;

/**
 * 描述报表实用类
 * 
 * 
 */
public class HReport {

	// 输出的HTML前缀
	public static String HTML_PREFIX = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><HTML><HEAD><TITLE></TITLE><link rel=\"stylesheet\" href=\"print.css\" type=\"text/css\" media=\"print\"></HEAD><BODY>";
	// 输出的HTML后缀
	public static String HTML_SUFFIX = "</BODY></HTML>";
	// 表标题
	private String title;
	// 列头
	private Header[] headers;
	// 对应列头的值
	private Object[][] values;
	// 每页最大行数
	private int maxItem = 36;
	// 打印人
	private String printer;
	// 打印时间
	private String printDate = new SimpleDateFormat("yyyy-MM-dd")
			.format(new Date());
	// 是否显示打印人
	private boolean showPrinter = false;
	// 是否显示打印时间
	private boolean showPrintDate = false;
	// 是否在每页显示标题
	private boolean showTitleInPerPage = true;

	/**
	 * 将当前表输出到路径为path的文件中(excel)
	 * 
	 * @param path
	 *            输出文件路径
	 * @return 输出文件路径
	 */
	public String reportToExcel(String path) {

		// The layout is fixed. Row 0 holds the title, merged across the visible columns. Row 1
		// holds the printer and date, row 2 the headers, and data starts at row 3. The method
		// returns path on success; a failure is thrown to the caller.
		String outputFile = path;

		try {
			

			// 创建一个workbook对应一个excel应用文件
			
			HSSFWorkbook wb = new HSSFWorkbook();
			// 在workbook中添加一个sheet,对应Excel文件中的sheet
			HSSFSheet sheet = wb.createSheet(this.title);
			// 在sheet中添加一行
			HSSFRow row = sheet.createRow(0);
			// 设置单元格高度
			row.setHeight((short) 600);
			// 在行中添加单元格
			HSSFCell cell = row.createCell((short) 0);
			// Font height is in twentieths of a point, so 550 gives a 27.5 pt title. Row height
			// uses the same unit, so 600 gives a 30 pt row.
			HSSFFont font = wb.createFont();
			// 设置字体颜色
			font.setColor(HSSFFont.COLOR_NORMAL);
			// 设置为粗体
			font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
			// 设置字体大小
			font.setFontHeight((short) 550);
			HSSFCellStyle style = wb.createCellStyle();

			style.setFont(font);
			style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
			// The merge spans columns 0 to the visible count minus one. For example, five visible
			// columns merge columns 0 to 4.
			cell.setCellStyle(style);
			// 为单元格输入内容
			cell.setCellValue(this.title);
			// 合并单元格
			sheet.addMergedRegion(new Region(0, (short) 0, 0,
					(short) (this.getShowHeaderCount() - 1)));
			
			//打印人
			row = sheet.createRow(1);
			row.setHeight((short) 400);
			cell = row.createCell((short) 0);
			cell.setCellType(HSSFCell.CELL_TYPE_STRING);
			
			// String concatenation renders a null printer as "打印人:null".
			cell.setCellValue("打印人:" + this.printer);
			
			// The date goes in the last visible column. With only one visible column it targets
			// column 0, the same as the printer cell.
			cell = row.createCell((short) (this.getShowHeaderCount() - 1));
			cell.setCellType(HSSFCell.CELL_TYPE_STRING);
			
			cell.setCellValue("时间:" + this.printDate);
			
			// 先写表头
			row = sheet.createRow(2);
			row.setHeight((short) 400);
			// 遍历header信息
			int fixedIndex = 0;
			// Hidden headers are skipped and fixedIndex advances only on visible ones, so visible
			// columns pack to the left without gaps.
			for (int i = 0; i < this.headers.length; i++) {
				if (this.headers[i].isShow()) {
					font = wb.createFont();
					font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
					font.setFontHeight((short) 250);
					HSSFCellStyle style2 = wb.createCellStyle();

					style2.setFont(font);
					// getAlign() must not be null. Any value other than right or center falls back
					// to left.
					if (this.headers[i].getAlign()
							.equals(Header.TEXT_ALIGN_RIGHT)) {
						style2.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
					} else if (this.headers[i].getAlign().equals(
							Header.TEXT_ALIGN_CENTER)) {
						style2.setAlignment(HSSFCellStyle.ALIGN_CENTER);
					} else {
						style2.setAlignment(HSSFCellStyle.ALIGN_LEFT);
					}
					cell = row.createCell((short) fixedIndex);
					cell.setCellValue(this.headers[i].getHeaderName());
					cell.setCellStyle(style2);
					// 如果显示则需要重新标识index
					fixedIndex++;
				}
			}
			if (this.values != null) {
				// 数据单元格的样式每列只建一次:每格新建会超出工作簿的样式上限
				HSSFCellStyle[] styles3 = new HSSFCellStyle[this.headers.length];
				for (int i = 0; i < this.values.length; i++) {
					// Data row i goes to sheet row 3 + i, below the three fixed rows.
					row = sheet.createRow((short) (3 + i));
					row.setHeight((short) 300);

					Object[] objs = this.values[i];
					// A null row leaves an empty sheet row with only its height set.
					if (objs != null) {
						
						fixedIndex = 0;
						// Values are matched to headers by position j, so a row may not hold more
						// entries than there are headers. The resulting exception ends the whole
						// export through the catch below.
						for (int j = 0; j < objs.length; j++) {
							if (this.headers[j].isShow()) {
								HSSFCellStyle style3 = styles3[j] != null ? styles3[j] : (styles3[j] = wb.createCellStyle());
								if (this.headers[j].getAlign().equals(Header.TEXT_ALIGN_RIGHT)) {
									style3.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
								} else if (this.headers[j].getAlign().equals(
										Header.TEXT_ALIGN_CENTER)) {
									style3.setAlignment(HSSFCellStyle.ALIGN_CENTER);
								} else {
									style3.setAlignment(HSSFCellStyle.ALIGN_LEFT);
								}
								
								cell = row.createCell((short) fixedIndex);
								cell.setCellStyle(style3);
								String val = null;
								
								// Null values become empty cells rather than the text "null".
								if(objs[j] != null){
									val = objs[j].toString();
								}else{
									val = "";
								}
								
								cell.setCellValue(val);
								fixedIndex++;
							}
						}
					}
				}
			}
			// 文件放在在指定文件夹下

			FileTools.createFolderNoExist(FileTools.removeFileName(outputFile));
			// The parent folder is prepared first because FileOutputStream does not create missing
			// directories.
			FileOutputStream fOut = new FileOutputStream(outputFile);
			try {
				// 把相应的Excel 工作簿存盘
				wb.write(fOut);
				fOut.flush();
			} finally {
				// 操作结束，关闭文件(写出失败时也关闭)
				fOut.close();
			}
			System.out.println("文件生成...");
			return path;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 将当前表转换成HTML代码
	 * 
	 * @return String 生成的HTML代码
	 */
	public String reportToHTML() {
		// 输出的HTML代码
		String html = "";

		// 输出表标题
		String tablePrefix = "<TABLE border=\"0\" cellpadding=\"0\" cellspacing=\"0\" align=\"center\"> <THEAD> <TR><TD colspan=\""
				+ getShowHeaderCount()
				+ "\" align=\"center\" style=\"border-top:1px solid #CCDCEE;\"><h1>"
				+ escapeHtml(this.title) + "</h1></TD>" + "</TR> ";

		// 输出打印人，打印时间
		String printerTR = "<TR><TD colspan=\"" + getShowHeaderCount()
				+ "\" align=\"right\" style=\"bleft\">" + " 打印时间:"
				+ escapeHtml(this.printDate) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
				+ "打印人:" + escapeHtml(this.printer) + "</TD>" + "</TR>";
		/**
		 * 输出表头<TR> <TD colspan="6"><b>表头打印示例</b> </TD></TR>
		 */
		String headerTR = "<TR>";
		// 遍历header信息
		for (int i = 0; i < this.headers.length; i++) {
			// Hidden columns are left out here, as in the Excel header. The colspan of the title
			// and printer rows uses the same visible count.
			if (this.headers[i].isShow()) {
				headerTR += "<TD align=\"" + escapeHtml(this.headers[i].getAlign()) + "\"><b>"
						+ escapeHtml(this.headers[i].getHeaderName()) + "</b></TD>";
			}
		}
		// 完成表头打印
		headerTR += "</TR></THEAD><TBODY>";
		/**
		 * 输出表内容 <TR style="page-break-after: always;"> <TD>第1页第1行(第22行)</TD>
		 * <TD>&nbsp;</TD> <TD>&nbsp;</TD> <TD>&nbsp;</TD> <TD>&nbsp;</TD>
		 * <TD>&nbsp;</TD> </TR>
		 */

		String valueTR = "";
		if (this.values != null) {
			for (int i = 0; i < this.values.length; i++) {
				// 输出一行tr元素
				String value = "<TR>";
				// 换页标志
				if ((i + 1) % this.maxItem == 0) {
					// Every maxItem-th row carries page-break-after. With 36 per page and 94 rows,
					// breaks fall after rows 36 and 72, leaving 22 rows on the last page. maxItem
					// must not be zero, or the modulo throws.
					value = "<TR style=\"page-break-after: always;\">";

				}
				Object[] objs = this.values[i];

				// A null row still produces an empty <TR></TR>.
				if (objs != null) {					
					for (int j = 0; j < objs.length; j++) {
						if (this.headers[j].isShow()) {
							String val = "";
							if(objs[j]!= null ){
								val = objs[j].toString();
							}
							// The trailing &nbsp; keeps empty cells from collapsing.
							value += "<TD  align=\"" + escapeHtml(this.headers[j].getAlign())
									+ "\">" + escapeHtml(val)
									+ "&nbsp;</TD>";
						}
					}
				}
				value += "</TR>";
				// 拼接行
				valueTR += value;
			}
		}
		// 表尾
		String tableSuffix = "</TBODY></TABLE> ";
		// The title, printer row and column headers sit in THEAD, and data rows in TBODY. The
		// result is a table fragment without HTML_PREFIX or HTML_SUFFIX.
		html = tablePrefix + printerTR + headerTR + valueTR + tableSuffix;
		return html;
	}

	/**
	 * Sample run with 94 rows of six columns. The last column is hidden, so five columns are
	 * rendered.
	 */
	public static void main(String[] args) {
		Header[] hd = new Header[6];
		hd[0] = new Header("姓名");
		hd[1] = new Header("班级", Header.TEXT_ALIGN_CENTER);
		hd[2] = new Header("性别", Header.TEXT_ALIGN_RIGHT);
		hd[3] = new Header("联系地址");
		hd[4] = new Header("联系电话", Header.TEXT_ALIGN_RIGHT);
		hd[5] = new Header("出生日期", false);

		Object[][] values = new Object[94][6];
		for (int i = 0; i < values.length; i++) {
			for (int j = 0; j < values[i].length; j++) {
				values[i][j] = i + "_" + j;

			}
		}
		HReport hr = new HReport();
		hr.setPrinter("张三");
		hr.setTitle("学生班级对应表");
		hr.setHeaders(hd);
		hr.setValues(values);
		

		hr.reportToHTML();

	}
	/**
	 * 将文本转换为HTML实体编码
	 * @param value
	 * @return
	 */
	private static String escapeHtml(Object value) {
		// String.valueOf turns null into "null", so a null title or printer prints that word. Five
		// markup characters are escaped; for example, a<b&c becomes a&lt;b&amp;c.
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * 返回显示列头个数
	 * @return
	 */
	private int getShowHeaderCount(){
		// Counts headers with isShow true. For example, six headers with one hidden give 5.
		int retValue = this.headers.length;
		for(int i=0;i<this.headers.length;i++){
			if(!this.headers[i].isShow()){
				retValue -- ;
			}
		}
		return retValue;
	}
	/**
	 * @return 返回 title。
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            要设置的 title。
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return 返回 headers。
	 */
	public Header[] getHeaders() {
		return headers;
	}

	/**
	 * @param headers
	 *            要设置的 headers。
	 */
	public void setHeaders(Header[] headers) {
		this.headers = headers;
	}

	/**
	 * @return 返回 values。
	 */
	public Object[][] getValues() {
		return values;
	}

	/**
	 * @param values
	 *            要设置的 values。
	 */
	public void setValues(Object[][] values) {
		this.values = values;
	}

	/**
	 * @return 返回 maxItem。
	 */
	public int getMaxItem() {
		return maxItem;
	}

	/**
	 * @param maxItem
	 *            要设置的 maxItem。
	 */
	public void setMaxItem(int maxItem) {
		// Only the HTML page breaks use this value, and it must be non-zero. The Excel output
		// ignores it.
		this.maxItem = maxItem;
	}

	/**
	 * @return 返回 printer。
	 */
	public String getPrinter() {
		return printer;
	}

	/**
	 * @param printer
	 *            要设置的 printer。
	 */
	public void setPrinter(String printer) {
		this.printer = printer;
	}

	/**
	 * @return 返回 showPrinter。
	 */
	public boolean isShowPrinter() {
		return showPrinter;
	}

	/**
	 * @param showPrinter
	 *            要设置的 showPrinter。
	 */
	public void setShowPrinter(boolean showPrinter) {
		this.showPrinter = showPrinter;
	}

	/**
	 * @return 返回 showPrintDate。
	 */
	public boolean isShowPrintDate() {
		return showPrintDate;
	}

	/**
	 * @param showPrintDate
	 *            要设置的 showPrintDate。
	 */
	public void setShowPrintDate(boolean showPrintDate) {
		this.showPrintDate = showPrintDate;
	}

	/**
	 * @return 返回 showTitleInPerPage。
	 */
	public boolean isShowTitleInPerPage() {
		return showTitleInPerPage;
	}

	/**
	 * @param showTitleInPerPage
	 *            要设置的 showTitleInPerPage。
	 */
	public void setShowTitleInPerPage(boolean showTitleInPerPage) {
		this.showTitleInPerPage = showTitleInPerPage;
	}

	/**
	 * @return 返回 printDate。
	 */
	public String getPrintDate() {
		return printDate;
	}

	/**
	 * @param printDate
	 *            要设置的 printDate。
	 */
	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}
}
