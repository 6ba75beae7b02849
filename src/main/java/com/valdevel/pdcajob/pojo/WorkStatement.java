/*
 * Holds one work statement passed from a creating operator to an accepting operator, with title,
 * content, attachment, summary, creation time and a related task number. It has no logic of its
 * own. The two delete flags are kept separately for creator and recipient, so one side can be
 * marked deleted while the other is not.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * @类名 WorkStatement
 */
public class WorkStatement implements Serializable {
	/**
	 * Flag values for deletion, 1 for yes and 0 for no; the constructors and setters accept any
	 * Integer, so nothing here enforces these two values.
	 */
	public static Integer WORKSTATEMENT_DEL_YES = 1;
	public static Integer WORKSTATEMENT_DEL_NO = 0;

	// 属性
	// Fields

	// 主键
	private Integer pk;

	// 工作总结接收人
	private Operator operatorByAcceptUser;

	// 工作总结创建人
	private Operator operatorByCreateUser;

	// 工作总结关联的任务
	private Integer belong;

	// 标题
	private String title;

	// 内容
	private String content;

	// 附件
	private String attrFile;

	// 个人工作总结
	private String summary;

	// 创建时间
	private String createTime;

	// 创建者删除标记
	private Integer createDel;

	// 接收者删除标记
	private Integer acceptDel;

	// Constructors

	/** default constructor */
	public WorkStatement() {
	}

	/** minimal constructor */
	public WorkStatement(Integer createDel, Integer acceptDel) {
		// The minimal constructor sets only the two delete flags and leaves every other field
		// null.
		this.createDel = createDel;
		this.acceptDel = acceptDel;
	}

	/** full constructor */
	public WorkStatement(Operator operatorByAcceptUser,
			Operator operatorByCreateUser, Integer belong, String title,
			String content, String attrFile, String summary,
			String createTime, Integer createDel, Integer acceptDel) {
		// Every field except pk is set here; pk stays null until setPk is called.
		this.operatorByAcceptUser = operatorByAcceptUser;
		this.operatorByCreateUser = operatorByCreateUser;
		this.belong = belong;
		this.title = title;
		this.content = content;
		this.attrFile = attrFile;
		this.summary = summary;
		this.createTime = createTime;
		this.createDel = createDel;
		this.acceptDel = acceptDel;
	}

	// Property accessors

	public Integer getPk() {
		return this.pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public Operator getOperatorByAcceptUser() {
		return this.operatorByAcceptUser;
	}

	public void setOperatorByAcceptUser(Operator operatorByAcceptUser) {
		this.operatorByAcceptUser = operatorByAcceptUser;
	}

	public Operator getOperatorByCreateUser() {
		return this.operatorByCreateUser;
	}

	public void setOperatorByCreateUser(Operator operatorByCreateUser) {
		this.operatorByCreateUser = operatorByCreateUser;
	}

	public Integer getBelong() {
		return this.belong;
	}

	/**
	 * belong is a plain Integer, not a Task reference, so setting it only stores the number and
	 * does not tie it to any task object.
	 */
	public void setBelong(Integer belong) {
		this.belong = belong;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAttrFile() {
		return this.attrFile;
	}

	public void setAttrFile(String attrFile) {
		this.attrFile = attrFile;
	}

	public String getSummary() {
		return this.summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getCreateDel() {
		return this.createDel;
	}

	public void setCreateDel(Integer createDel) {
		this.createDel = createDel;
	}

	public Integer getAcceptDel() {
		return this.acceptDel;
	}

	public void setAcceptDel(Integer acceptDel) {
		this.acceptDel = acceptDel;
	}

}
