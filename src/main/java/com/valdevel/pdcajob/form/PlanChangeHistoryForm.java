/*
 * Holds one recorded change to a plan as a mutable JavaBean: the plan's code, name, type, parent
 * key, content, attachment, start and end times, the reason for the change and its creation time.
 * Each accessor stores or returns its field as given, without validation or conversion.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

import org.apache.struts.upload.FormFile;

/**
 * PlanChangeHistory 实体类专用表单
 */
public class PlanChangeHistoryForm extends BaseForm {

		//主键

		private Integer pk;
		//计划编号
		private String code;
		//计划名称
		private String name;
		//计划类型
		private Integer planType;
		//上级计划
		private Integer parent;
		//计划内容
		private String content;
		//附件
		private FormFile attrFile;
		//开始时间
		private String startTime;
		//结束时间
		private String endTime;
		//变更原因
		private String reason;
		//创建时间
		private String createTime;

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
	 * @return the code
	 */
	public String getCode() {
		return code;
	}
	/**
	* 设置计划编号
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
	* 设置计划名称
	* @param name the name to set
	*/
	
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the planType
	 */
	public Integer getPlanType() {
		// planType is a boxed Integer code; it is null when not set and no range check applies.
		return planType;
	}
	/**
	* 设置计划类型
	* @param planType the planType to set
	*/
	
	public void setPlanType(Integer planType) {
		this.planType = planType;
	}
	/**
	 * @return the parent
	 */
	public Integer getParent() {
		// parent holds a plan key as an Integer, not a plan object; null when not set.
		return parent;
	}
	/**
	* 设置上级计划
	* @param parent the parent to set
	*/
	
	public void setParent(Integer parent) {
		this.parent = parent;
	}
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}
	/**
	* 设置计划内容
	* @param content the content to set
	*/
	
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @return the attrFile
	 */
	public FormFile getAttrFile() {
		// Null when no attachment was set; otherwise the same FormFile instance stored by
		// setAttrFile.
		return attrFile;
	}
	/**
	* 设置附件
	* @param attrFile the attrFile to set
	*/
	
	public void setAttrFile(FormFile attrFile) {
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
		// startTime and endTime are both plain text; nothing here parses them or checks that the
		// start comes before the end.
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
		this.endTime = endTime;
	}
	/**
	 * @return the reason
	 */
	public String getReason() {
		return reason;
	}
	/**
	* 设置变更原因
	* @param reason the reason to set
	*/
	
	public void setReason(String reason) {
		// The reason is stored as given; an empty or null reason is accepted.
		this.reason = reason;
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

}
