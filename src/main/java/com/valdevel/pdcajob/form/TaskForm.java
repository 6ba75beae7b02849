/*
 * Holds a task's fields as a BaseForm: code, title, content, schedule, priority, status, quality,
 * score, notes and an uploaded attachment. The executing operator and the owning plan are each
 * carried twice, once as an Integer key and once as display text (the real name, or the plan code
 * and name), and the two are set independently. Times are plain Strings and the numbers are boxed
 * types, so every field is null until bound, and no accessor checks or converts anything.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

import org.apache.struts.upload.FormFile;

/**
 * Task 实体类专用表单
 */
public class TaskForm extends BaseForm {

		//主键

		private Integer pk;
		//编号
		private String code;
		//任务标题
		private String name;
		//计划属性
		private Integer belong;
		//任务内容
		private String content;
		//附件
		private FormFile attrFile;
		//开始时间
		private String startTime;
		//结束时间
		private String endTime;
		//优先级
		private Integer priorityType;
		//任务状态
		private Integer taskStatusType;
		//任务质量状态类型
		private Integer qualityStatusType;
		//评分
		private Float score;
		//工作任务难点解决情况说明
		private String solution;
		//是否共享
		private String share;
		//创建人对任务的评价
		private String evaluate;
		//创建时间
		private String createTime;
		//更新时间
		private String updateTime;
		//页面路径
		private Integer viewPath;
		//执行人关联列字段
		private Integer operatorPk;
		//执行人姓名
		private String operatorRealName;
		//计划关联列字段
		private Integer planPk;
		//计划编号
		private String planCode;
		//计划名称
		private String planName;

	/**
	 * 取得主键
	 * @return the pk
	 */
	public Integer getPk() {
		// The key is boxed, so it reads null until a value is set.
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
	 * @return the code
	 */
	public String getCode() {
		// code is kept apart from pk; this form neither generates nor checks it.
		return code;
	}
	/**
	* 设置编号
	* @param code the code to set
	*/
	
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	* 设置任务标题
	* @param name the name to set
	*/
	
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the belong
	 */
	public Integer getBelong() {
		return belong;
	}
	/**
	* 设置计划属性
	* @param belong the belong to set
	*/
	
	public void setBelong(Integer belong) {
		// Stored as given; this form does not relate belong to planPk in any way.
		this.belong = belong;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	* 设置任务内容
	* @param content the content to set
	*/
	
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the attrFile
	 */
	public FormFile getAttrFile() {
		// Returns the Struts FormFile handle for a multipart upload, or null until one is set; the
		// form keeps only the handle and no stored file name.
		return attrFile;
	}
	/**
	* 设置附件
	* @param attrFile the attrFile to set
	*/
	
	public void setAttrFile(FormFile attrFile) {
		// Only the upload handle is kept; the form does nothing with the file's contents.
		this.attrFile = attrFile;
	}
	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}
	/**
	* 设置开始时间
	* @param startTime the startTime to set
	*/
	
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return endTime;
	}
	/**
	* 设置结束时间
	* @param endTime the endTime to set
	*/
	
	public void setEndTime(String endTime) {
		// Like startTime this is free text; nothing checks its format or that it falls after
		// startTime.
		this.endTime = endTime;
	}
	/**
	 * @return the priorityType
	 */
	public Integer getPriorityType() {
		return priorityType;
	}
	/**
	* 设置优先级
	* @param priorityType the priorityType to set
	*/
	
	public void setPriorityType(Integer priorityType) {
		// The codes for priority, status and quality are stored as given; their meanings are not
		// defined in this form.
		this.priorityType = priorityType;
	}
	/**
	 * @return the taskStatusType
	 */
	public Integer getTaskStatusType() {
		return taskStatusType;
	}
	/**
	* 设置任务状态
	* @param taskStatusType the taskStatusType to set
	*/
	
	public void setTaskStatusType(Integer taskStatusType) {
		this.taskStatusType = taskStatusType;
	}
	/**
	 * @return the qualityStatusType
	 */
	public Integer getQualityStatusType() {
		return qualityStatusType;
	}
	/**
	* 设置任务质量状态类型
	* @param qualityStatusType the qualityStatusType to set
	*/
	
	public void setQualityStatusType(Integer qualityStatusType) {
		this.qualityStatusType = qualityStatusType;
	}
	/**
	 * @return the score
	 */
	public Float getScore() {
		return score;
	}
	/**
	* 设置评分
	* @param score the score to set
	*/
	
	public void setScore(Float score) {
		// Float is boxed, so a missing score stays null rather than becoming 0.
		this.score = score;
	}
	/**
	 * @return the solution
	 */
	public String getSolution() {
		return solution;
	}
	/**
	* 设置工作任务难点解决情况说明
	* @param solution the solution to set
	*/
	
	public void setSolution(String solution) {
		this.solution = solution;
	}
	/**
	 * @return the share
	 */
	public String getShare() {
		return share;
	}
	/**
	* 设置是否共享
	* @param share the share to set
	*/
	
	public void setShare(String share) {
		// share is a String, unlike the Integer type codes around it, so its values are text.
		this.share = share;
	}
	/**
	 * @return the evaluate
	 */
	public String getEvaluate() {
		return evaluate;
	}
	/**
	* 设置创建人对任务的评价
	* @param evaluate the evaluate to set
	*/
	
	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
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
		this.createTime = createTime;
	}
	/**
	 * @return the updateTime
	 */
	public String getUpdateTime() {
		return updateTime;
	}
	/**
	* 设置更新时间
	* @param updateTime the updateTime to set
	*/
	
	public void setUpdateTime(String updateTime) {
		// No setter here touches updateTime on its own; it holds whatever value was last set.
		this.updateTime = updateTime;
	}
	/**
	 * @return the viewPath
	 */
	public Integer getViewPath() {
		return viewPath;
	}
	/**
	* 设置页面路径
	* @param viewPath the viewPath to set
	*/
	
	public void setViewPath(Integer viewPath) {
		// Holds an Integer value, not text.
		this.viewPath = viewPath;
	}
	/**
	 * @return the operatorPk
	 */
	public Integer getOperatorPk() {
		return operatorPk;
	}
	/**
	* 设置执行人关联列字段
	* @param operatorPk the operatorPk to set
	*/
	
	public void setOperatorPk(Integer operatorPk) {
		// Only the key changes; operatorRealName is separate and has to be set to match.
		this.operatorPk = operatorPk;
	}
	/**
	 * @return the operatorRealName
	 */
	public String getOperatorRealName() {
		return operatorRealName;
	}
	/**
	* 设置执行人姓名
	* @param operatorRealName the operatorRealName to set
	*/
	
	public void setOperatorRealName(String operatorRealName) {
		this.operatorRealName = operatorRealName;
	}
	/**
	 * @return the planPk
	 */
	public Integer getPlanPk() {
		return planPk;
	}
	/**
	* 设置计划关联列字段
	* @param planPk the planPk to set
	*/
	
	public void setPlanPk(Integer planPk) {
		// Setting the plan key leaves planCode and planName unchanged, so all three must be filled
		// together.
		this.planPk = planPk;
	}
	/**
	 * @return the planCode
	 */
	public String getPlanCode() {
		return planCode;
	}
	/**
	* 设置计划编号
	* @param planCode the planCode to set
	*/
	
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	/**
	 * @return the planName
	 */
	public String getPlanName() {
		return planName;
	}
	/**
	* 设置计划名称
	* @param planName the planName to set
	*/
	
	public void setPlanName(String planName) {
		this.planName = planName;
	}

}
