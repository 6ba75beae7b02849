package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class OperatorResource implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//外映射列
		private Operator operator;
		//外映射列
		private Resource resource;
	//构造函数-----
	
	public OperatorResource() {
	}
	/*
	*带属性的构造函数
	*/
	public OperatorResource(Operator operator,Resource resource){
			// pk is not set here. Nothing in this class stops two instances from linking the same
			// Operator and Resource.
			this.operator= operator;
			this.resource= resource;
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
		// Accepts null; no check is made here.
		this.operator= operator;
	}
	/**
	 * @return the resource
	 */

	public Resource getResource() {
		return resource;
	}
	
	/**
	 * 设置resource
	 * @param resource the resource to set
	 */

	public void setResource(Resource resource) {
		this.resource= resource;
	}

}
