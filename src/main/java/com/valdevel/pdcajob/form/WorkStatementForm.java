/*
 * Holds a work statement as a BaseForm: the task it belongs to (by key), a title, content, a
 * personal summary, an uploaded attachment and a creation time kept as text. The receiving
 * operator is held both as a key and as a display name, and each is set on its own. Every accessor
 * stores or returns its field unchanged, so all values are null until bound.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

import org.apache.struts.upload.FormFile;

/**
 * WorkStatement 实体类专用表单
 */
public class WorkStatementForm extends BaseForm {

		//主键

		private Integer pk;
		//工作总结关联的任务
		private Integer belong;
		//标题
		private String title;
		//内容
		private String content;
		//附件
		private FormFile attrFile;
		//个人工作总结
		private String summary;
		//创建时间
		private String createTime;
		//页面路径
		private Integer viewPath;
		//接收人关联列字段
		private Integer operatorPk;
		//接收人姓名
		private String operatorName;

	/**
	 * 取得主键
	 * @return the pk
	 */
	public Integer getPk() {
		return pk;
	}
	
	/**
	 * 设置主键
	 * @param pk the pk to set
	 */
	
	public void setPk(Integer pk) {
		this.pk = pk;
	}
	
	/**
	 * @return the belong
	 */
	public Integer getBelong() {
		return belong;
	}
	/**
	* 设置工作总结关联的任务
	* @param belong the belong to set
	*/
	
	public void setBelong(Integer belong) {
		// belong holds the related task's key as an Integer; nothing here checks that such a task
		// exists.
		this.belong = belong;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	* 设置标题
	* @param title the title to set
	*/
	
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	* 设置内容
	* @param content the content to set
	*/
	
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the attrFile
	 */
	public FormFile getAttrFile() {
		// Gives back the Struts FormFile upload handle, or null if none has been set.
		return attrFile;
	}
	/**
	* 设置附件
	* @param attrFile the attrFile to set
	*/
	
	public void setAttrFile(FormFile attrFile) {
		this.attrFile = attrFile;
	}
	/**
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}
	/**
	* 设置个人工作总结
	* @param summary the summary to set
	*/
	
	public void setSummary(String summary) {
		// summary is separate from content; setting one never touches the other.
		this.summary = summary;
	}
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	/**
	* 设置创建时间
	* @param createTime the createTime to set
	*/
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * @return the viewPath
	 */
	public Integer getViewPath() {
		return viewPath;
	}
	/**
	* 设置页面路径
	* @param viewPath the viewPath to set
	*/
	
	public void setViewPath(Integer viewPath) {
		this.viewPath = viewPath;
	}
	/**
	 * @return the operatorPk
	 */
	public Integer getOperatorPk() {
		return operatorPk;
	}
	/**
	* 设置接收人关联列字段
	* @param operatorPk the operatorPk to set
	*/
	
	public void setOperatorPk(Integer operatorPk) {
		// Changing the key leaves operatorName as it was, so set both to keep them in step.
		this.operatorPk = operatorPk;
	}
	/**
	 * @return the operatorName
	 */
	public String getOperatorName() {
		return operatorName;
	}
	/**
	* 设置接收人姓名
	* @param operatorName the operatorName to set
	*/
	
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

}
