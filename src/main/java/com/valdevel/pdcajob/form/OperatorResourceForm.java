/*
 * Pairs an operator key with a resource key, plus display names for each, as a mutable JavaBean
 * whose accessors store and return values unchanged.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * OperatorResource 实体类专用表单
 */
public class OperatorResourceForm extends BaseForm {

		//主键

		private Integer pk;
		//关联列字段
		private Integer operatorPk;
		//操作员名称
		private String operatorName;
		//关联列字段
		private Integer resourcePk;
		//资源名称
		private String resourceName;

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
	 * @return the operatorPk
	 */
	public Integer getOperatorPk() {
		return operatorPk;
	}

	/**
	 * @param operatorPk the operatorPk to set
	 */
	public void setOperatorPk(Integer operatorPk) {
		// The key and operatorName are independent; setting one never updates the other.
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

	/**
	 * @return the resourcePk
	 */
	public Integer getResourcePk() {
		// Null until set; this form does not check that the key refers to an existing resource.
		return resourcePk;
	}

	/**
	 * @param resourcePk the resourcePk to set
	 */
	public void setResourcePk(Integer resourcePk) {
		this.resourcePk = resourcePk;
	}

	/**
	 * @return the resourceName
	 */
	public String getResourceName() {
		// Display text only; it is stored apart from resourcePk and may disagree with it if only
		// one is set.
		return resourceName;
	}

	/**
	 * @param resourceName the resourceName to set
	 */
	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

}
