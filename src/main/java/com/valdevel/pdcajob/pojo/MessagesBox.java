package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class MessagesBox  implements Serializable {
	
	
	//==============consts-START============================
	//是否已读
	/**
	 * 0:否已读
	 */
	public static Integer MESSAGESBOX_VIEW_IT_NO  = 0;
	/**
	 * 1:是已读
	 */
	public static Integer MESSAGESBOX_VIEW_IT_YES = 1;
	
	//消息类型
	/**
	 * 0:用户消息
	 */
	public static Integer MESSAGESBOX_TYPE_USER   = 0;
	/**
	 * 1:系统消息
	 */
	public static Integer MESSAGESBOX_TYPE_SYSTEM = 1;
	
	//==============consts-END==============================
	
	
	//==============properties===============================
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
		//是否已读。
		//0:否已读, 1:是已读
		private Integer viewIt;
		
		//消息类型
		/**
		 * 0:用户消息, 1:系统消息
		 */
		private Integer messageType;
	
	//==============properties end===============================
	//构造函数-----
	
	public MessagesBox() {
	}
	/*
	*带属性的构造函数
	*/
	public MessagesBox(Operator operatorByFormUser,Operator operatorByToUser,String title,String content,String createTime,String attrFile){
			// viewIt and messageType are not set by this constructor. They stay null, not
			// MESSAGESBOX_VIEW_IT_NO or MESSAGESBOX_TYPE_USER, so set them explicitly wherever
			// their value matters.
			this.operatorByFormUser= operatorByFormUser;
			this.operatorByToUser= operatorByToUser;
		this.title= title;
		this.content= content;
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
		// Held as a String. No date format is parsed or checked here.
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

		/**
		 * @return the viewIt
		 */
		public Integer getViewIt() {
			return viewIt;
		}
		/**
		* 是否已读。
		* 0:否已读, 1:是已读
		* @param viewIt the viewIt to set
		*/
		
		public void setViewIt(Integer viewIt) {
			// Any Integer is stored, including null or values other than the two
			// MESSAGESBOX_VIEW_IT constants.
			this.viewIt = viewIt;
		}
		/**
		 * @return the messageType
		 */
		public Integer getMessageType() {
			return messageType;
		}
		/**
		* 消息类型
		* 0:用户消息, 1:系统消息
		* @param messageType the messageType to set
		*/
		
		public void setMessageType(Integer messageType) {
			// No check against MESSAGESBOX_TYPE_USER or MESSAGESBOX_TYPE_SYSTEM. The field and the
			// constants are Integer objects, so compare them with equals rather than ==.
			this.messageType = messageType;
		}


}
