/*
 * Struts form carrying only the name that picks which report file to run.
 */
package com.valdevel.framework.form;

/**
 * 报表的表单
 */
public class ReportForm extends BaseForm {
	/**
	 * 报表名称,即 data/report/ 下报表文件名(不含扩展名)
	 */
	private String reportName;

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}
}
