/*
 * Finds JasperReports templates in the report folder under the product data path, compiles a
 * .jrxml into a .jasper the first time it is needed, and fills the compiled report into a
 * JasperPrint. Each getJasperPrint overload calls compile first and loads the compiled file. The
 * overloads differ only in where the rows come from: a bean list, a JDBC connection, or any
 * JRDataSource. Map2QueryString is separate and turns a filter map into URL parameters.
 */
package com.valdevel.framework.util;

import com.valdevel.framework.ValdeVelProduct;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

/**
 * 报表工具类
 */
public class ReportTools {
	/**
	 * 编译报表模版
	 * 若指定名称的Jasper编译文件不存在，则编译该名称的Jrxml文件;
	 *     编译报表模版 Jrxml -> Jasper
	 * @param reportName
	 * @return
	 * @throws Exception 模版文件不存在异常，编译文件报错异常
	 */
	public static File compile(String reportName)throws Exception {
		String jrxmlFilePath = ValdeVelProduct.getDataPath() + "/report/";
		File jasperFile = null;
		try {
			// An existing .jasper is reused as is, so changes to the .jrxml are not picked up
			// until the .jasper file is removed.
			jasperFile = new File(jrxmlFilePath, reportName + ".jasper");
			// 若指定名称的Jasper编译文件不存在，则编译该名称的Jrxml文件
			if (!jasperFile.exists()) {
				File jrxmlFile = new File(jrxmlFilePath, reportName + ".jrxml");
				if (!jrxmlFile.exists()) {
					throw new FileNotFoundException("报表模板文件不存在");
				}
				// The compiled file is written beside the source with the .jasper extension, which
				// is the file jasperFile already names.
				JasperCompileManager.compileReportToFile(jrxmlFile.getAbsolutePath());
				
			}
		} catch (IOException ie) {
			// FileNotFoundException is an IOException, so a missing template also lands here and
			// the caller sees this compile message instead of the missing-file one.
			throw new IOException("jrxml文件编译成jasper时出错。");
		}
		return jasperFile;
	}
	
	/**
	 * 填充模版报表
	 * 在获取模版文件同时，填充报表。
	 * 返回的是填充后的JasperPrint。
	 * @param reportName
	 * @param params 参数
	 * @param list 报表内容数据集合
	 * @return
	 * @throws JRException
	 */
	public static JasperPrint getJasperPrint(String reportName,Map params,List list) throws JRException {

		JasperPrint jasperPrint = null;
		File jasperFile = null;

		try {
			jasperFile = compile(reportName);
			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(jasperFile);
			// Each element of list is one row; report fields are read from the bean properties of
			// that element.
			JRBeanCollectionDataSource jrdata = new JRBeanCollectionDataSource(list);
			jasperPrint = JasperFillManager.fillReport(jasperReport, params,jrdata);
		} catch (Exception e) {
			// Only the message of the cause is kept; its stack trace is not attached.
			throw new JRException("报表数据填充错误：" + e.getMessage());
		}
		return jasperPrint;
	}
	
	
	/**
	 * 填充模版报表
	 * 在获取模版文件同时，填充报表。
	 * 返回的是填充后的JasperPrint。
	 * @param reportName 指定名称的模版文件
	 * @param params 报表参数
	 * @param conn 
	 * @return
	 * @throws JRException 报错文件不存在或者编译出错时抛出
	 */
	public static JasperPrint getJasperPrint(String reportName,Map params,Connection conn) throws JRException {

		JasperPrint jasperPrint = null;
		File jasperFile = null;

		try {
			jasperFile = compile(reportName);
			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(jasperFile);
			jasperPrint = JasperFillManager.fillReport(jasperReport, params,conn);
		} catch (Exception e) {
			throw new JRException("报表数据填充错误：" + e.getMessage());
		}
		return jasperPrint;
	}
	
	/**
	 * 返回指定名称的报表JasperPrint
	 * @param reportName 指定名称的模版文件
	 * @param params 填充数据参数
	 * @return 编译并填充数据后待输出的JasperPrint
	 * @throws JRException 模版文件不存在时抛出
	 */
	public static JasperPrint getJasperPrint(String reportName,Map params,JRDataSource ds) throws JRException {

		JasperPrint jasperPrint = null;
		File jasperFile = null;

		try {
			jasperFile = compile(reportName);
			JasperReport jasperReport = (JasperReport) JRLoader.loadObject(jasperFile);
		
			jasperPrint = JasperFillManager.fillReport(jasperReport, params,ds);
		} catch (Exception e) {
			throw new JRException("报表数据填充错误：" + e.getMessage());
		}
		return jasperPrint;
	}
	/**
	 * 查询条件转换成查询字符串
	 * @param map
	 * @param filterName
	 * @return
	 * @throws Exception
	 */
	public static String Map2QueryString(Map<String,Object> map,String filterName) throws Exception {
		StringBuffer sBuffer =new StringBuffer();
	
		// Keys equal to filterName or to page are left out, as are null keys and null values. For
		// example, {a=1, page=2, b=null} gives a=1& with a trailing ampersand. Pairs follow the
		// map's iteration order, and values are not URL-encoded.
		for(Object key:map.keySet()) {
			Object value = map.get(key);
			if(key !=null && !( StringTools.equals(key, filterName) || StringTools.equals(key, "page") )&& value != null) {
				sBuffer.append(key.toString()+"="+value+"&");
			}
		}
		System.out.println(sBuffer.toString());
		return sBuffer.toString();
	}
	
}
