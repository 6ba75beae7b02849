/*
 * Struts form for one department. It carries the key, the name, the parent department's key and
 * name, and the creation time as text.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * Department 实体类专用表单
 */
public class DepartmentForm extends BaseForm {

		//主键

		private Integer pk;
		//字符串
		private String name;
		//上级部门，0 为顶级部门
		private Integer parentPk;
		//上级部门名称，只用于页面显示
		private String parentName;
		//日期型
		private String createTime;

	/**
	 * @return the pk
	 */
	public Integer getPk() {
		// An Integer rather than an int, so null means no key has been set.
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
	 * @return the parentPk
	 */
	public Integer getParentPk() {
		return parentPk;
	}

	/**
	 * @param parentPk the parentPk to set
	 */
	public void setParentPk(Integer parentPk) {
		// 0 marks a top-level department; null is a separate, unset state.
		this.parentPk = parentPk;
	}

	/**
	 * @return the parentName
	 */
	public String getParentName() {
		return parentName;
	}

	/**
	 * @param parentName the parentName to set
	 */
	public void setParentName(String parentName) {
		// parentName is not tied to parentPk here; setting one never updates the other.
		this.parentName = parentName;
	}

	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		// Returned as text, not as a Date. No format is checked, so whatever string was set comes
		// back.
		return createTime;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
