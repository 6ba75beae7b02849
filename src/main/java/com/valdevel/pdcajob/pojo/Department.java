/*
 * A serializable department record with a default constructor and plain accessors. The parent link
 * is kept as a number, and createTime is a String, so no date type is involved.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class Department implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//字符串 部门名称
		private String name;
		//数值型 上级部门编号，0 为顶级部门
		private Integer parentPk;
		//日期型
		private String createTime;
	//构造函数-----
	
	public Department() {
	}
	//构造函数结束-----
	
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
	 * @return the parentPk
	 */
	public Integer getParentPk() {
		// parentPk is a plain Integer, not a Department reference.
		return parentPk;
	}
	/**
	* 设置数值型
	* @param parentPk the parentPk to set
	*/
	
	public void setParentPk(Integer parentPk) {
		// Stored as given; the setter neither looks up nor validates the parent.
		this.parentPk = parentPk;
	}
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	/**
	* 设置日期型
	* @param createTime the createTime to set
	*/
	
	public void setCreateTime(String createTime) {
		// Kept as text; no format is enforced here.
		this.createTime = createTime;
	}

}
