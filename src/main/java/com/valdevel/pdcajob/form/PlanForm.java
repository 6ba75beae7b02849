/*
 * Holds a plan's editable data as a mutable JavaBean: code, name, type, content, attachment, time
 * range, quality status, score, summary, next steps, change reason, a view path code, and its
 * parent plan's key, code and name. Every accessor stores and returns its field unchanged, so no
 * field is derived from another; keys, codes and names that describe the same parent plan must
 * each be set by the caller.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

import org.apache.struts.upload.FormFile;

/**
 * Plan 实体类专用表单
 */
public class PlanForm extends BaseForm {

		//主键

		private Integer pk;
		//编号
		private String code;
		//计划名称
		private String name;
		//计划类型
		private Integer planType;
		//计划内容
		private String content;
		//附件
		private FormFile attrFile;
		//开始时间
		private String startTime;
		//结束时间
		private String endTime;
		//计划质量状态类型
		private Integer qualityStatusType;
		//评分
		private Float score;
		//计划总结
		private String summary;
		//下一步计划
		private String next;
		//创建时间
		private String createTime;
		//变更原因
		private String reason;
		//页面路径
		private Integer viewPath;
		//上级计划关联列字段
		private Integer planPk;
		//上级计划编号
		private String planCode;
		//上级计划名称
		private String planName;
		//上级计划编号
		private String parentCode;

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
		return planType;
	}
	/**
	* 设置计划类型
	* @param planType the planType to set
	*/
	
	public void setPlanType(Integer planType) {
		// planType, qualityStatusType and viewPath are boxed Integers that stay null until set and
		// are stored with no range check.
		this.planType = planType;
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
		return attrFile;
	}
	/**
	* 设置附件
	* @param attrFile the attrFile to set
	*/
	
	public void setAttrFile(FormFile attrFile) {
		// Keeps the given FormFile instance, or null when no attachment was set.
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
		// Both times are kept as text; nothing here parses them or checks that startTime is before
		// endTime.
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
	 * @return the qualityStatusType
	 */
	public Integer getQualityStatusType() {
		return qualityStatusType;
	}
	/**
	* 设置计划质量状态类型
	* @param qualityStatusType the qualityStatusType to set
	*/
	
	public void setQualityStatusType(Integer qualityStatusType) {
		this.qualityStatusType = qualityStatusType;
	}
	/**
	 * @return the score
	 */
	public Float getScore() {
		// Boxed Float, so null means no score and differs from 0.0; no range limit is applied, and
		// NaN or negative values are stored as given.
		return score;
	}
	/**
	* 设置评分
	* @param score the score to set
	*/
	
	public void setScore(Float score) {
		this.score = score;
	}
	/**
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}
	/**
	* 设置计划总结
	* @param summary the summary to set
	*/
	
	public void setSummary(String summary) {
		this.summary = summary;
	}
	/**
	 * @return the next
	 */
	public String getNext() {
		return next;
	}
	/**
	* 设置下一步计划
	* @param next the next to set
	*/
	
	public void setNext(String next) {
		// next is stored as given; a null or empty value is accepted.
		this.next = next;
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
		// reason is plain text with no length or emptiness check here.
		this.reason = reason;
	}
	/**
	 * @return the viewPath
	 */
	public Integer getViewPath() {
		// viewPath is an Integer code, not a path string; it is null until set.
		return viewPath;
	}
	/**
	* 设置页面路径
	* @param viewPath the viewPath to set
	*/
	
	public void setViewPath(Integer viewPath) {
		this.viewPath = viewPath;
	}
	/**
	 * @return the planPk
	 */
	public Integer getPlanPk() {
		return planPk;
	}
	/**
	* 设置上级计划关联列字段
	* @param planPk the planPk to set
	*/
	
	public void setPlanPk(Integer planPk) {
		// Stores only the parent plan key; planCode and planName are separate fields left
		// unchanged.
		this.planPk = planPk;
	}
	/**
	 * @return the planCode
	 */
	public String getPlanCode() {
		return planCode;
	}
	/**
	* 设置上级计划编号
	* @param planCode the planCode to set
	*/
	
	public void setPlanCode(String planCode) {
		// planCode and parentCode are two independent fields; setting one never updates the other,
		// so they can hold different values.
		this.planCode = planCode;
	}
	/**
	 * @return the planName
	 */
	public String getPlanName() {
		return planName;
	}
	/**
	* 设置上级计划名称
	* @param planName the planName to set
	*/
	
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	/**
	 * @return the parentCode
	 */
	public String getParentCode() {
		// Returns only what setParentCode stored, never the value of planCode.
		return parentCode;
	}
	/**
	* 设置上级计划编号
	* @param parentCode the parentCode to set
	*/
	
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

}
