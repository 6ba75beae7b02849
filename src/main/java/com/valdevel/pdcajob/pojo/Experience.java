/*
 * Serializable experience-library record with a default constructor. It holds a title, a type
 * number, content, a solution note, a creation time as text and the creator's name as text. The
 * accessors only read and write their fields; nothing here links the type number to its list or
 * fills createTime.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * @类名 Experience
 * 经验库
 */
public class Experience implements Serializable {
	// 属性
	// Fields

	private Integer pk;

	// 标题
	private String title;

	// 经验类型：列表项 experienceType 的编号
	private Integer experienceType;

	// 内容
	private String content;

	// 难点解决情况说明
	private String solution;

	// 创建时间
	private String createTime;

	// 创建人姓名
	private String createUser;

	// Constructors

	/** default constructor */
	public Experience() {
	}

	// Property accessors

	public Integer getPk() {
		return this.pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getExperienceType() {
		return this.experienceType;
	}

	/**
	 * Stored as given; the value is not checked against the experienceType list here.
	 */
	public void setExperienceType(Integer experienceType) {
		this.experienceType = experienceType;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSolution() {
		return this.solution;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	/**
	 * createTime is a String, so any ordering by it depends on the text format used by whoever
	 * sets it.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	public void setCreateUser(String createUser) {
		// Holds the creator's real name, not an operator key.
		this.createUser = createUser;
	}

}
