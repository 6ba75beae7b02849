/*
 * Struts form for an experience record. It carries a title, a numeric type, the content and
 * solution texts, the creation time as text and the creator's name.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * Experience 实体类专用表单
 */
public class ExperienceForm extends BaseForm {

		//主键

		private Integer pk;
		//字符串
		private String title;
		//数值型
		private Integer experienceType;
		//可变长字符串
		private String content;
		//可变长字符串
		private String solution;
		//日期型
		private String createTime;
		//创建人姓名
		private String createUser;

	/**
	 * @return the pk
	 */
	public Integer getPk() {
		// An Integer, so null means no key has been set yet.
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
	 * @return the experienceType
	 */
	public Integer getExperienceType() {
		// The type is a bare Integer; no range or set of allowed values is checked here.
		return experienceType;
	}

	/**
	 * @param experienceType the experienceType to set
	 */
	public void setExperienceType(Integer experienceType) {
		this.experienceType = experienceType;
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
		// The content is stored and returned unchanged, with no length limit applied here.
		this.content = content;
	}

	/**
	 * @return the solution
	 */
	public String getSolution() {
		return solution;
	}

	/**
	 * @param solution the solution to set
	 */
	public void setSolution(String solution) {
		// The same holds for the solution text: it is stored as given.
		this.solution = solution;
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
		// No date format is checked; the string that is set is the string that is returned.
		this.createTime = createTime;
	}

	/**
	 * @return the createUser
	 */
	public String getCreateUser() {
		// Holds the creator's name as text, not a user key.
		return createUser;
	}

	/**
	 * @param createUser the createUser to set
	 */
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

}
