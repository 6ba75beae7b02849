package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class Messages implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//外映射列
		private Operator operatorByFormUser;
		//外映射列
		private Operator operatorByToUser;
		//字符串
		private String title;
		//可变长字符串
		private String content;
		//日期型
		private String createTime;
		//可变长字符串
		private String attrFile;
	//构造函数-----
	
	public Messages() {
	}
	/*
	*带属性的构造函数
	*/
	public Messages(Operator operatorByFormUser,Operator operatorByToUser,String title,String content,String createTime,String attrFile){
			// pk is not set here and stays null until setPk is called. Both Operator arguments are
			// stored by reference.
			this.operatorByFormUser= operatorByFormUser;
			this.operatorByToUser= operatorByToUser;
		this.title= title;
		this.content= content;
		// createTime is kept as a String even though it is marked as a date. No format is parsed
		// or checked here.
		this.createTime= createTime;
		this.attrFile= attrFile;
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
	 * @return the operatorByFormUser
	 */

	public Operator getOperatorByFormUser() {
		return operatorByFormUser;
	}
	
	/**
	 * 设置operatorByFormUser
	 * @param operatorByFormUser the operatorByFormUser to set
	 */

	public void setOperatorByFormUser(Operator operatorByFormUser) {
		// operatorByFormUser and operatorByToUser are independent fields. Nothing here stops both
		// from being the same Operator, or null.
		this.operatorByFormUser= operatorByFormUser;
	}
	/**
	 * @return the operatorByToUser
	 */

	public Operator getOperatorByToUser() {
		return operatorByToUser;
	}
	
	/**
	 * 设置operatorByToUser
	 * @param operatorByToUser the operatorByToUser to set
	 */

	public void setOperatorByToUser(Operator operatorByToUser) {
		this.operatorByToUser= operatorByToUser;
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
	/**
	 * @return the attrFile
	 */
	public String getAttrFile() {
		return attrFile;
	}
	/**
	* 设置可变长字符串
	* @param attrFile the attrFile to set
	*/
	
	public void setAttrFile(String attrFile) {
		this.attrFile = attrFile;
	}

}
