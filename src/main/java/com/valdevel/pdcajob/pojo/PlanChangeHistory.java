/*
 * Besides the plan fields it copies, each entry records the operator who made the change, the
 * reason and a creation time as text. Because the link to the plan is the code string, one plan
 * can have many entries with the same code, and only createTime tells them apart in time.
 * parentName and parentCode are run-time display fields, set separately from the parent key.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * @类名 PlanChangeHistory
 * 计划变更前的快照：计划字段按同名复制而来，以编号(code)对应计划。
 */
public class PlanChangeHistory implements Serializable {

	// 属性
	// Fields

	// 主键
	private Integer pk;

	// 变更操作人
	private Operator operator;

	// 计划编号
	private String code;

	// 计划名称
	private String name;

	// 计划类型
	private Integer planType;

	// 上级计划
	private Integer parent;

	// 计划内容
	private String content;

	// 附件
	private String attrFile;

	// 开始时间
	private String startTime;

	// 结束时间
	private String endTime;

	// 变更原因
	private String reason;

	// 创建时间
	private String createTime;

	// Constructors

	/** default constructor */
	public PlanChangeHistory() {
	}

	// Property accessors

	public Integer getPk() {
		return this.pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public Operator getOperator() {
		return this.operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public String getCode() {
		return this.code;
	}

	/**
	 * The code is the only tie to a plan; changing it moves this entry into a different plan's
	 * history.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getPlanType() {
		return this.planType;
	}

	public void setPlanType(Integer planType) {
		this.planType = planType;
	}

	public Integer getParent() {
		return this.parent;
	}

	public void setParent(Integer parent) {
		this.parent = parent;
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

	public String getStartTime() {
		return this.startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return this.endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getReason() {
		return this.reason;
	}

	/**
	 * Free text; there is no length or presence check here.
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	//运行时属性
	//上级计划名称
	private String parentName;

	//上级计划编号
	private String parentCode;

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getParentCode() {
		return parentCode;
	}

	/**
	 * Set alongside parent; this class does not derive it from the key.
	 */
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
}
