/*
 * Serializable role entity with an Integer key, the operator who created it as a reference, a name
 * and remarks. Accessors store and return values unchanged. The role holds no list of its
 * operators; OperatorRole records each pair a role with an operator.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class Role implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//外映射列 创建角色的操作员
		private Operator operator;
		//字符串 角色名称
		private String name;
		//可变长字符串 备注
		private String remarks;
	//构造函数-----
	
	public Role() {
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
		// Keeps the Operator reference itself, not a copy or a key.
		this.operator= operator;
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
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}
	/**
	* 设置可变长字符串
	* @param remarks the remarks to set
	*/
	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
