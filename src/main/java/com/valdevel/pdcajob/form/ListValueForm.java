package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * ListValue 实体类专用表单
 */
public class ListValueForm extends BaseForm {

		//主键

		private Integer pk;
		//字符串
		private String name;
		//数值型
		private Integer showIt;
		//字符串
		private String aliasCode;
		//关联列字段
		private Integer listClassPk;
		/**
		 * Paired with listClassPk. ListValue holds the whole ListClass object, but this form
		 * carries only its pk and name, and nothing here keeps the two in step.
		 */
		private String listClassName;

	/**
	 * 取得主键
	 * @return the pk
	 */
	public Integer getPk() {
		return pk;
	}
	
	/**
	 * 设置主键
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
	* 设置字符串
	* @param name the name to set
	*/
	
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the showIt
	 */
	public Integer getShowIt() {
		return showIt;
	}
	/**
	* 设置数值型
	* @param showIt the showIt to set
	*/
	
	public void setShowIt(Integer showIt) {
		// showIt is an Integer, so an unset value reads as null, not 0.
		this.showIt = showIt;
	}
	/**
	 * @return the aliasCode
	 */
	public String getAliasCode() {
		return aliasCode;
	}
	/**
	* 设置字符串
	* @param aliasCode the aliasCode to set
	*/
	
	public void setAliasCode(String aliasCode) {
		this.aliasCode = aliasCode;
	}


	/**
	 * @return the listClassPk
	 */
	public Integer getListClassPk() {
		return listClassPk;
	}

	/**
	 * @param listClassPk the listClassPk to set
	 */
	public void setListClassPk(Integer listClassPk) {
		this.listClassPk = listClassPk;
	}

	/**
	 * @return the listClassName
	 */
	public String getListClassName() {
		return listClassName;
	}

	/**
	 * @param listClassName the listClassName to set
	 */
	public void setListClassName(String listClassName) {
		this.listClassName = listClassName;
	}
	

}
