/*
 * Holds one plan check record as a mutable JavaBean: a key, a summary of the result, a creation
 * time as text, and the checked plan's key and name.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

/**
 * PlanCheckHistory 实体类专用表单
 */
public class PlanCheckHistoryForm extends BaseForm {

		//主键

		private Integer pk;
		//检查结果说明
		private String summary;
		//创建时间
		private String createTime;
		//关联列字段
		private Integer planPk;
		//计划名称
		private String planName;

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
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}
	/**
	* 设置检查结果说明
	* @param summary the summary to set
	*/
	
	public void setSummary(String summary) {
		this.summary = summary;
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
		// Text only; no date parsing or format check happens here.
		this.createTime = createTime;
	}
	/**
	 * @return the planPk
	 */
	public Integer getPlanPk() {
		// Null until set; unbox only after a null check.
		return planPk;
	}
	/**
	* 设置关联列字段
	* @param planPk the planPk to set
	*/
	
	public void setPlanPk(Integer planPk) {
		// Stores only the plan key; planName stays whatever was last set and is not derived from
		// it.
		this.planPk = planPk;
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
