/*
 * Records one follow-up remark on a Task, under an Integer key: the Operator who wrote it, its
 * text and its creation time. The accessors only read and write these fields.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * @类名 TaskControl
 * 任务控制：任务分配人对任务的跟踪意见
 */
public class TaskControl implements Serializable {

	// 属性
	// Fields

	// 主键
	private Integer pk;

	// 所属任务
	private Task task;

	// 操作员
	private Operator operator;

	// 控制内容
	private String content;

	// 创建时间
	private String createTime;

	// Constructors

	/** default constructor */
	public TaskControl() {
	}

	// Property accessors

	public Integer getPk() {
		return this.pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public Task getTask() {
		return this.task;
	}

	public void setTask(Task task) {
		this.task = task;
	}

	public Operator getOperator() {
		return this.operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		// createTime is a plain String, so this class enforces no date format; any parsing or
		// ordering depends on what callers store.
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
