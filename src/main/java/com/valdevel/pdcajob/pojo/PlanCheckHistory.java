/*
 * One check of a plan, serializable. The checked plan and the checking operator are held as object
 * references, along with the result text and a creation time as a String. Accessors store and
 * return references unchanged, so getPlan gives back the same Plan that was set, and one plan can
 * have many check entries.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * @类名 PlanCheckHistory
 * 计划检查结果
 */
public class PlanCheckHistory implements Serializable {

	// 属性
	// Fields

	// 主键
	private Integer pk;

	// 被检查的计划
	private Plan plan;

	// 检查人
	private Operator operator;

	// 检查结果说明
	private String summary;

	// 创建时间
	private String createTime;

	// Constructors

	/** default constructor */
	public PlanCheckHistory() {
	}

	// Property accessors

	public Integer getPk() {
		return this.pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public Plan getPlan() {
		return this.plan;
	}

	public void setPlan(Plan plan) {
		this.plan = plan;
	}

	public Operator getOperator() {
		return this.operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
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
}
