package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class ListValue implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//关联列
		private ListClass listClass;
		//字符串
		private String name;
		//数值型
		private Integer showIt;
		//字符串
		private String aliasCode;
	//构造函数-----
	
	public ListValue() {
	}
	/*
	*带属性的构造函数
	*/
	public ListValue(ListClass listClass,String name,Integer showIt){
			// aliasCode stays null with this constructor, and pk is set by no constructor.
			this.listClass= listClass;
		this.name= name;
		this.showIt= showIt;
	}
	
	public ListValue(ListClass listClass,String name,Integer showIt,String aliasCode){
			this.listClass= listClass;
		this.name= name;
		this.showIt= showIt;
		this.aliasCode= aliasCode;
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
	 * @return the listClass
	 */

	public ListClass getListClass() {
		// Holds the ListClass by reference. ListClass also keeps a listValues set, and neither
		// class's setters update the other side.
		return listClass;
	}
	
	/**
	 * 设置listClass
	 * @param listClass the listClass to set
	 */

	public void setListClass(ListClass listClass) {
		this.listClass= listClass;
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

}
