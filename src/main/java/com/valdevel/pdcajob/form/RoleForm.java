/*
 * Holds a role's key, name and remarks as a BaseForm whose accessors store and return values
 * unchanged; the boxed Integer key stays null until something sets it.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * Role 实体类专用表单
 */
public class RoleForm extends BaseForm {

		//主键

		private Integer pk;
		//字符串
		private String name;
		//可变长字符串
		private String remarks;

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
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * @param remarks the remarks to set
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
