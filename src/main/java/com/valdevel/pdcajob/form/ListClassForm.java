/*
 * Struts form for a list class. It carries the key, name, description, parent key and inner flag,
 * all stored and returned unchanged.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * ListClass 实体类专用表单
 */
public class ListClassForm extends BaseForm {

		//主键

		private Integer pk;
		//字符串
		private String name;
		//字符串
		private String description;
		//数值型
		private Integer parentPk;
		//数值型
		private Integer innerFlag;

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
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the parentPk
	 */
	public Integer getParentPk() {
		return parentPk;
	}

	/**
	 * @param parentPk the parentPk to set
	 */
	public void setParentPk(Integer parentPk) {
		// The parent is linked only by its key; the parent's name is not kept here.
		this.parentPk = parentPk;
	}

	/**
	 * @return the innerFlag
	 */
	public Integer getInnerFlag() {
		// innerFlag is a bare Integer, and no allowed values are enforced here.
		return innerFlag;
	}

	/**
	 * @param innerFlag the innerFlag to set
	 */
	public void setInnerFlag(Integer innerFlag) {
		this.innerFlag = innerFlag;
	}

}
