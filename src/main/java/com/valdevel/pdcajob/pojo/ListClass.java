package com.valdevel.pdcajob.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 实体模型类
 */
public class ListClass implements Serializable {

	// 字段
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
		//关联类型
		private Set listValues = new HashSet(0);
	//构造函数-----
	
	public ListClass() {
	}
	/*
	*带属性的构造函数
	*/
	public ListClass(String name,Integer parentPk,Integer innerFlag){
		// description is left null, and listValues keeps the empty set from its initializer. pk is
		// set by no constructor.
		this.name= name;
		this.parentPk= parentPk;
		this.innerFlag= innerFlag;
	}
	
	public ListClass(String name,String description,Integer parentPk,Integer innerFlag,Set listValues){
		this.name= name;
		this.description= description;
		this.parentPk= parentPk;
		this.innerFlag= innerFlag;
			// Replaces the initialized empty set with the caller's set by reference, not a copy.
			// Passing null leaves listValues null rather than empty.
			this.listValues= listValues;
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
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	* 设置字符串
	* @param description the description to set
	*/
	
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the parentPk
	 */
	public Integer getParentPk() {
		// parentPk is a plain Integer, not a ListClass reference, so nothing here checks that it
		// names an existing entry.
		return parentPk;
	}
	/**
	* 设置数值型数值
	* @param parentPk the parentPk to set
	*/
	
	public void setParentPk(Integer parentPk) {
		this.parentPk = parentPk;
	}
	/**
	 * @return the innerFlag
	 */
	public Integer getInnerFlag() {
		return innerFlag;
	}
	/**
	* 设置数值型数值
	* @param innerFlag the innerFlag to set
	*/
	
	public void setInnerFlag(Integer innerFlag) {
		this.innerFlag = innerFlag;
	}

	/**
	 * Returns the live set, not a copy, so adding to it changes this object. The Set is raw, so no
	 * element type is checked.
	 */
	public Set getListValues() {
		return listValues;
	}

	public void setListValues(Set listValues) {
		this.listValues = listValues;
	}

}
