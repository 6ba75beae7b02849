/*
 * Serializable link between one operator and one role. It has its own key and holds both ends as
 * object references, and the accessors store and return those references unchanged, so an operator
 * with several roles needs one such record per role.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class OperatorRole implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//外映射列
		private Operator operator;
		//外映射列
		private Role role;
	//构造函数-----
	
	public OperatorRole() {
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
	 * @return the role
	 */

	public Role getRole() {
		return role;
	}
	
	/**
	 * 设置role
	 * @param role the role to set
	 */

	public void setRole(Role role) {
		this.role= role;
	}

}
