/*
 * Carries a resource's fields between a page and the code that handles it, as a form built on
 * BaseForm. Each private field has a plain getter and setter with no checks or conversion, so
 * whatever is bound is stored exactly as given. The resource class is referred to by its string
 * key, with its display name held beside it.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * Resource 实体类专用表单
 */
public class ResourceForm extends BaseForm {

		//主键

		private Integer pk;
		//资源标识
		private String name;
		//描述
		private String description;
		//是否为保护资源：0、不是；1、是
		private Integer innerRes;
		//关联列字段，资源分类的主键是字符串
		private String resourceClassPk;
		//资源分类名称
		private String resourceClassName;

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
	 * @return the innerRes
	 */
	public Integer getInnerRes() {
		return innerRes;
	}

	/**
	 * @param innerRes the innerRes to set
	 */
	public void setInnerRes(Integer innerRes) {
		// Stored without a range check, so nothing here holds the field to the 0 or 1 its note
		// allows; callers have to keep that rule.
		this.innerRes = innerRes;
	}

	/**
	 * @return the resourceClassPk
	 */
	public String getResourceClassPk() {
		return resourceClassPk;
	}

	/**
	 * @param resourceClassPk the resourceClassPk to set
	 */
	public void setResourceClassPk(String resourceClassPk) {
		// A String, unlike this form's Integer pk, because resource classes are keyed by strings.
		this.resourceClassPk = resourceClassPk;
	}

	/**
	 * @return the resourceClassName
	 */
	public String getResourceClassName() {
		return resourceClassName;
	}

	/**
	 * @param resourceClassName the resourceClassName to set
	 */
	public void setResourceClassName(String resourceClassName) {
		this.resourceClassName = resourceClassName;
	}

}
