/*
 * Pairs an operator key with a role key, plus a display name for each, as a mutable JavaBean whose
 * accessors pass values through unchanged.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * OperatorRole 实体类专用表单
 */
public class OperatorRoleForm extends BaseForm {

		//主键

		private Integer pk;
		//关联列字段
		private Integer operatorPk;
		//操作员名称
		private String operatorName;
		//关联列字段
		private Integer rolePk;
		//角色名称
		private String roleName;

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
		// Null until set; a boxed Integer has no default of 0.
		return operatorPk;
	}

	/**
	 * @param operatorPk the operatorPk to set
	 */
	public void setOperatorPk(Integer operatorPk) {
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
	 * @return the rolePk
	 */
	public Integer getRolePk() {
		return rolePk;
	}

	/**
	 * @param rolePk the rolePk to set
	 */
	public void setRolePk(Integer rolePk) {
		// Only the role key is stored; roleName is not filled in from it.
		this.rolePk = rolePk;
	}

	/**
	 * @return the roleName
	 */
	public String getRoleName() {
		// Returns whatever text was last set, which may not match rolePk.
		return roleName;
	}

	/**
	 * @param roleName the roleName to set
	 */
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

}
