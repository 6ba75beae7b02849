/*
 * Holds one control entry for a task: its content, a creation time kept as text, the task's key
 * and the task's title for display. Every accessor just reads or writes the matching field, with
 * no parsing or validation.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * TaskControl 实体类专用表单
 */
public class TaskControlForm extends BaseForm {

		//主键

		private Integer pk;
		//控制内容
		private String content;
		//创建时间
		private String createTime;
		//关联列字段
		private Integer taskPk;
		//任务标题
		private String taskName;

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
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	* 设置控制内容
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
	* 设置创建时间
	* @param createTime the createTime to set
	*/
	
	public void setCreateTime(String createTime) {
		// The time is kept as a String, so this form enforces no date format.
		this.createTime = createTime;
	}
	/**
	 * @return the taskPk
	 */
	public Integer getTaskPk() {
		return taskPk;
	}
	/**
	* 设置关联列字段
	* @param taskPk the taskPk to set
	*/
	
	public void setTaskPk(Integer taskPk) {
		// Only the key is stored here; taskName is a separate field that this setter leaves alone,
		// so the two can disagree unless both are set.
		this.taskPk = taskPk;
	}
	/**
	 * @return the taskName
	 */
	public String getTaskName() {
		return taskName;
	}
	/**
	* 设置任务标题
	* @param taskName the taskName to set
	*/
	
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

}
