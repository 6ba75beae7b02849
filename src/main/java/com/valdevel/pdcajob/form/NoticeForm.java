/*
 * Holds a notice's key, title, content and creation time as a mutable JavaBean whose accessors
 * store and return each value unchanged.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * Notice 实体类专用表单
 */
public class NoticeForm extends BaseForm {

		//主键

		private Integer pk;
		//字符串
		private String title;
		//可变长字符串
		private String content;
		//日期型
		private String createTime;

	/**
	 * @return the pk
	 */
	public Integer getPk() {
		// Null until set, since the boxed Integer has no default of 0.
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
		// Kept as raw text; nothing here parses or validates the date, so an empty or malformed
		// string is stored as given.
		return createTime;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
