/*
 * Serializable notice entity: a key, the publishing operator as an object reference, a title,
 * content and a creation time kept as a String. Accessors store and return references directly, so
 * the Operator returned is the same object that was set, and changes made to it show up here.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class Notice implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//外映射列 发布人
		private Operator operator;
		//字符串 标题
		private String title;
		//可变长字符串 内容
		private String content;
		//日期型
		private String createTime;
	//构造函数-----
	
	public Notice() {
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
		// Keeps the reference itself; passing null leaves the notice without a publisher.
		this.operator= operator;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	* 设置字符串
	* @param title the title to set
	*/
	
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	* 设置可变长字符串
	* @param content the content to set
	*/
	
	public void setContent(String content) {
		this.content = content;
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
		this.createTime = createTime;
	}

}
