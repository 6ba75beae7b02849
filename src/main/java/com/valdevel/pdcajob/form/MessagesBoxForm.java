/*
 * Struts form for a message. It carries the title, content, creation time as text, an uploaded
 * attachment, a read flag and a message type. The attachment arrives as a Struts FormFile, so the
 * page must submit the form as multipart for attrFile to be filled.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

import org.apache.struts.upload.FormFile;

/**
 * MessagesBox 实体类专用表单
 */
public class MessagesBoxForm extends BaseForm {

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
		//是否已读。0:否已读, 1:是已读
		private Integer viewIt;
		//消息类型。0:用户消息, 1:系统消息
		private Integer messageType;

	/**
	 * @return the pk
	 */
	public Integer getPk() {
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
		// The creation time is plain text; no format is checked.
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
		return attrFile;
	}

	/**
	 * @param attrFile the attrFile to set
	 */
	public void setAttrFile(FormFile attrFile) {
		// The FormFile is stored as given; the form does not read or save the uploaded bytes.
		this.attrFile = attrFile;
	}

	/**
	 * @return the viewIt
	 */
	public Integer getViewIt() {
		return viewIt;
	}

	/**
	 * @param viewIt the viewIt to set
	 */
	public void setViewIt(Integer viewIt) {
		// Only 0 and 1 have a meaning, but the setter accepts any Integer, including null.
		this.viewIt = viewIt;
	}

	/**
	 * @return the messageType
	 */
	public Integer getMessageType() {
		return messageType;
	}

	/**
	 * @param messageType the messageType to set
	 */
	public void setMessageType(Integer messageType) {
		// As with viewIt, only 0 and 1 have a meaning, but any Integer is stored.
		this.messageType = messageType;
	}

}
