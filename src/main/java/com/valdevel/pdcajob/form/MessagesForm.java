/*
 * Carries one message's data as a mutable JavaBean: key, title, content, creation time as text, an
 * uploaded attachment, and the receiving operator's key and name. Every get/set pair stores and
 * returns its field as given, with no checking or conversion.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

import org.apache.struts.upload.FormFile;

/**
 * Messages 实体类专用表单
 */
public class MessagesForm extends BaseForm {

		//主键

		private Integer pk;
		//字符串
		private String title;
		//可变长字符串
		private String content;
		//日期型
		private String createTime;
		//上传的附件
		private FormFile attrFile;
		//关联列字段：接收人
		private Integer operatorPk;
		//接收人名称
		private String operatorName;

	/**
	 * @return the pk
	 */
	public Integer getPk() {
		// Null until set; callers that unbox this Integer must check for null first.
		return pk;
	}

	/**
	 * @param pk the pk to set
	 */
	public void setPk(Integer pk) {
		this.pk = pk;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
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
	 * @param content the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return the attrFile
	 */
	public FormFile getAttrFile() {
		// Returns the same FormFile that was set, or null when none was.
		return attrFile;
	}

	/**
	 * @param attrFile the attrFile to set
	 */
	public void setAttrFile(FormFile attrFile) {
		this.attrFile = attrFile;
	}

	/**
	 * @return the operatorPk
	 */
	public Integer getOperatorPk() {
		return operatorPk;
	}

	/**
	 * @param operatorPk the operatorPk to set
	 */
	public void setOperatorPk(Integer operatorPk) {
		// Only the key is stored; operatorName is never updated to match it.
		this.operatorPk = operatorPk;
	}

	/**
	 * @return the operatorName
	 */
	public String getOperatorName() {
		return operatorName;
	}

	/**
	 * @param operatorName the operatorName to set
	 */
	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

}
