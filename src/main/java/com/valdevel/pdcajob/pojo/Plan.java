/*
 * Serializable plan entity. Its persisted fields are the creator, code, name, type, parent plan
 * key, content, attachment name, schedule, quality, score, summary, next step, creation time and a
 * deletion flag; run-time fields filled for display follow them. Besides the plain accessors,
 * getRemainDays works out the days left until endTime with the framework's StringTools and
 * DateTools helpers. The parent plan is held as an Integer key, and its name and code are kept
 * separately in parentName and parentCode.
 */
package com.valdevel.pdcajob.pojo;

import com.valdevel.framework.util.DateTools;
import com.valdevel.framework.util.StringTools;

import java.io.Serializable;

/**
 * @类名 Plan
 */
public class Plan implements Serializable {

	// 属性
	// Fields

	// 主键
	private Integer pk;

	// 计划创建人
	private Operator operator;

	// 编号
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

	// 计划质量状态类型
	private Integer qualityStatusType;

	// 评分
	private Float score;

	// 计划总结
	private String summary;

	// 下一步计划
	private String next;

	// 创建时间
	private String createTime;

	// 删除标记
	private Integer delIt;

	// Constructors

	/** default constructor */
	public Plan() {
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
		// Only the key is stored; parentName and parentCode are not refreshed when it changes.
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
		// A String here, unlike the upload handle held by the forms; the plan keeps only text for
		// its attachment.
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

	public Integer getQualityStatusType() {
		return this.qualityStatusType;
	}

	public void setQualityStatusType(Integer qualityStatusType) {
		this.qualityStatusType = qualityStatusType;
	}

	public Float getScore() {
		return this.score;
	}

	public void setScore(Float score) {
		this.score = score;
	}

	public String getSummary() {
		return this.summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getNext() {
		return this.next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Integer getDelIt() {
		return this.delIt;
	}

	public void setDelIt(Integer delIt) {
		// Stored as given; this class does not filter anything by the flag.
		this.delIt = delIt;
	}

	/**
	 * 获取计划还剩天数
	 */
	public Double getRemainDays(){
		// Any exception from parsing or date arithmetic is caught and null is returned, so callers
		// must handle a null Double as well as a number.
		try {
			// The current date is turned into a String and parsed back, so it goes through the
			// same String2Date path as endTime before the two are compared.
			java.util.Date nowDate=StringTools.String2Date(StringTools.Date2String(new java.util.Date()));
			java.util.Date endDate=StringTools.String2Date(this.endTime);
			// The "dd" unit asks DateTools for the difference in days between now and the end
			// date; the double is boxed into the Double result on return.
			double rem = DateTools.dateDiff("dd",nowDate, endDate);
			return rem;
		} catch (Exception e) {
			return null;
		}
	}

	//运行时属性
	//上级计划名称
	private String parentName;

	//上级计划编号
	private String parentCode;

	//创建人主键
	private Integer userPk;

	//创建人email
	private String email;

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public Integer getUserPk() {
		return userPk;
	}

	public void setUserPk(Integer userPk) {
		this.userPk = userPk;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
