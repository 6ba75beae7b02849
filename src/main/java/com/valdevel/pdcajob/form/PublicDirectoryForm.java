/*
 * Holds one public directory's key, parent key, name, creation time and parent name as a mutable
 * JavaBean; each accessor stores or returns its value unchanged.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * PublicDirectory 实体类专用表单
 */
public class PublicDirectoryForm extends BaseForm {

		//主键

		private Integer pk;
		//上级目录
		private Integer parent;
		//目录名称
		private String name;
		//创建时间
		private String createTime;
		//上级目录名称
		private String parentName;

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
	 * @return the parent
	 */
	public Integer getParent() {
		// Null when not set; nothing here checks that the parent key differs from pk.
		return parent;
	}
	/**
	* 设置上级目录
	* @param parent the parent to set
	*/
	
	public void setParent(Integer parent) {
		this.parent = parent;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	* 设置目录名称
	* @param name the name to set
	*/
	
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	/**
	* 设置创建时间
	* @param createTime the createTime to set
	*/
	
	public void setCreateTime(String createTime) {
		// Text only; the form does no date parsing or check.
		this.createTime = createTime;
	}
	/**
	 * @return the parentName
	 */
	public String getParentName() {
		return parentName;
	}
	/**
	* 设置上级目录名称
	* @param parentName the parentName to set
	*/
	
	public void setParentName(String parentName) {
		// Stores only the display name; parent keeps its own value and is not looked up from it.
		this.parentName = parentName;
	}

}
