package com.valdevel.framework.service;

import com.valdevel.framework.exception.DataAccessException;
import com.valdevel.framework.form.ReportForm;

import java.util.List;

/**
 * 报告服务类接口定义
 * 
 * 
 */
@SuppressWarnings("unchecked")
public interface IReportService {
	/**
	 * 报表(查询信息类)
	 * @param reportForm 报表过滤
	 * @return 查询集合
	 */
	public List getReportsDataSource(ReportForm reportForm) throws DataAccessException;   
}
