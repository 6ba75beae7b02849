package com.valdevel.pdcajob.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 实体模型类
 */
public class PublicDirectory implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//外映射列
		private Operator operator;
		//数值型
		private Integer parent;
		//字符串
		private String name;
		/**
		 * Held as a String. No date format is parsed or checked here.
		 */
		private String createTime;
		//关联类型
		private Set publicDocuments = new HashSet(0);
	//构造函数-----
	
	public PublicDirectory() {
	}
	/*
	*带属性的构造函数
	*/
	public PublicDirectory(Operator operator,Integer parent,String name,String createTime,Set publicDocuments){
			// pk is not set here. The passed set replaces the empty default by reference, so null
			// leaves publicDocuments null.
			this.operator= operator;
		this.parent= parent;
		this.name= name;
		this.createTime= createTime;
			this.publicDocuments= publicDocuments;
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
	 * @return the operator
	 */

	public Operator getOperator() {
		return operator;
	}
	
	/**
	 * 设置operator
	 * @param operator the operator to set
	 */

	public void setOperator(Operator operator) {
		this.operator= operator;
	}
	/**
	 * @return the parent
	 */
	public Integer getParent() {
		return parent;
	}
	/**
	* 设置数值型
	* @param parent the parent to set
	*/
	
	public void setParent(Integer parent) {
		// parent is a plain Integer, not a PublicDirectory reference. Nothing here checks that it
		// names an existing directory or that it differs from pk.
		this.parent = parent;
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
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	/**
	* 设置字符串
	* @param createTime the createTime to set
	*/
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Returns the live raw set, so changes to it change this directory.
	 */
	public Set getPublicDocuments() {
		return publicDocuments;
	}

	public void setPublicDocuments(Set publicDocuments) {
		this.publicDocuments = publicDocuments;
	}

}
