/*
 * Models one task as a serializable record: two operators, its plan, text, time window, priority,
 * status, quality, score and timestamps, plus a set of task controls. Most members are plain
 * getters and setters. getRemainDays and isStartDoing instead parse the stored startTime and
 * endTime strings with StringTools and measure days with DateTools, giving null or false when
 * parsing fails. toString builds a short multi-line summary from the code, name, content and time
 * window.
 */
package com.valdevel.pdcajob.pojo;

import com.valdevel.framework.util.DateTools;
import com.valdevel.framework.util.StringTools;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * @类名 Task
 */
public class Task implements Serializable {
	/**
	 * Status codes 1 to 4, in the same order as the taskStatusType values; nothing in this class
	 * reads them, so callers must store one through setTaskStatusType or the full constructor.
	 */
	public static Integer TASK_STATUS_NO_DO = 1;
	public static Integer TASK_STATUS_DOING = 2;
	public static Integer TASK_STATUS_DONE = 3;
	public static Integer TASK_STATUS_STOP = 4;
	// 属性
	// Fields

	private Integer pk;

	private Operator operator;

	private Plan plan;

	// 编号
	private String code;

	// 任务标题
	private String name;

	// 计划属性-1：个人；2：部门；3：单位
	private Integer belong;

	/**
	 * A second Operator reference kept apart from operator; the two are set and read
	 * independently.
	 */
	private Operator operatorByDoUser;

	// 任务内容
	private String content;

	// 附件
	private String attrFile;

	// 开始时间
	private String startTime;

	// 结束时间
	private String endTime;

	// 优先级：1高，2中，3低
	private Integer priorityType;

	// 任务状态：1未执行；2执行中；3执行完毕；4放弃执行
	private Integer taskStatusType;

	// 任务质量状态类型:1优异、2良好、3及格、4待整改
	private Integer qualityStatusType;

	private Float score;

	// 创建时间
	private String createTime;

	// 更新时间
	private String updateTime;

	// 工作任务难点解决情况说明
	private String solution;

	// 是否共享:0不规范；1规范
	private String share;

	// 创建人对任务的评价:1不好 2尚可 3良好 4优秀
	private String evaluate;

	// 删除标记
	private Integer delIt;

	// 任务配置
	private Set taskControls = new HashSet(0);

	// Constructors

	/** default constructor */
	public Task() {
	}

	/** minimal constructor */
	public Task(String code) {
		this.code = code;
	}

	/** full constructor */
	public Task(Operator operator, Plan plan, String code, Integer belong,
			Operator operatorByDoUser, String content, String attrFile,
			String startTime, String endTime, Integer priorityType,
			Integer taskStatusType, Integer qualityStatusType, Float score,
			String createTime, String updateTime) {
		// The full constructor leaves pk, name, solution, share, evaluate, delIt, userPk and email
		// null and keeps taskControls as an empty set.
		this.operator = operator;
		this.plan = plan;
		this.code = code;
		this.belong = belong;
		this.operatorByDoUser = operatorByDoUser;
		this.content = content;
		this.attrFile = attrFile;
		this.startTime = startTime;
		this.endTime = endTime;
		this.priorityType = priorityType;
		this.taskStatusType = taskStatusType;
		this.qualityStatusType = qualityStatusType;
		this.score = score;
		this.createTime = createTime;
		this.updateTime = updateTime;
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

	public Plan getPlan() {
		return this.plan;
	}

	public void setPlan(Plan plan) {
		this.plan = plan;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Integer getBelong() {
		return this.belong;
	}

	public void setBelong(Integer belong) {
		this.belong = belong;
	}

	public Operator getOperatorByDoUser() {
		return this.operatorByDoUser;
	}

	public void setOperatorByDoUser(Operator operatorByDoUser) {
		this.operatorByDoUser = operatorByDoUser;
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

	public Integer getPriorityType() {
		return this.priorityType;
	}

	public void setPriorityType(Integer priorityType) {
		this.priorityType = priorityType;
	}

	public Integer getTaskStatusType() {
		return this.taskStatusType;
	}

	public void setTaskStatusType(Integer taskStatusType) {
		this.taskStatusType = taskStatusType;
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

	public String getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return this.updateTime;
	}

	public Set getTaskControls() {
		return taskControls;
	}

	public void setTaskControls(Set taskControls) {
		this.taskControls = taskControls;
	}

	public Integer getDelIt() {
		return delIt;
	}

	public void setDelIt(Integer delIt) {
		this.delIt = delIt;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	private Double remainDays;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 获取任务还剩天数
	 */
	public Double getRemainDays(){
		try {
			// Formats the current time with Date2String and parses it back, so the current time
			// and endTime both go through the same String2Date parsing before they are compared.
			java.util.Date nowDate=StringTools.String2Date(StringTools.Date2String(new java.util.Date()));
			java.util.Date endDate=StringTools.String2Date(this.endTime);
			// The current date comes first and endDate second here, the reverse of the
			// start-then-now order used in isStartDoing.
			double rem = DateTools.dateDiff("dd",nowDate, endDate);
			return rem;
		} catch (Exception e) {
			// Any exception, for example from a null or unparsable endTime, yields null, so
			// callers must check for null before unboxing.
			return null;
		}
	}
	/**
	 * 是否已经开始执行
	 */
	public boolean isStartDoing(){
		try {
		java.util.Date nowDate=StringTools.String2Date(StringTools.Date2String(new java.util.Date()));
		java.util.Date startDate=StringTools.String2Date(this.startTime);
		double daysSinceStart = DateTools.dateDiff("dd",startDate,nowDate);
		// A difference of zero counts as started, so if dateDiff gives 0 for a task that starts
		// today, the method returns true.
		if(daysSinceStart>=0){return  true;}else{return false;}
		} catch (Exception e) {
			// A null or unparsable startTime ends up here, and the task is reported as not
			// started.
			return false;
		}
	}
	@Override
	public String toString(){
		// Null fields print as the text null, because string concatenation turns a null reference
		// into that word.
		StringBuffer sb = new StringBuffer();
		sb.append("任务编号:" + code + "\n");
		sb.append("任务标题:" + name + "\n");
		sb.append("任务内容:" + content + "\n");
		sb.append("起始时间:" + startTime + "\n");
		sb.append("结束时间:" + endTime + "\n");
		return sb.toString();
	}
	/**
	 * userPk and email are set only through their setters; no constructor fills them.
	 */
	private Integer userPk;

	public Integer getUserPk() {
		return userPk;
	}

	public void setUserPk(Integer userPk) {
		this.userPk = userPk;
		}
	
	//运行时属性
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSolution() {
		return solution;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}

	public String getShare() {
		return share;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public String getEvaluate() {
		return evaluate;
	}

	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}
}
