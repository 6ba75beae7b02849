package com.valdevel.pdcajob.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * 实体模型类
 */
public class Operator implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//关联列字段
		private Department department;
		//字符串
		private String name;
		//字符串
		private String passWord;
		//字符串
		private String realName;
		//数值型
		private Integer enabledType;
		//字符串
		private String email;
		//字符串
		private String telephone;
		//字符串
		private String mobile;
		//可变长字符串
		private String inDoing;
		//字符串
		private String postcode;
		//可变长字符串
		private String address;
		//字符串
		private String idcard;
		//字符串
		private String native_;
		//字符串
		private String national;
		//数值型
		private Integer politicsType;
		//数值型
		private Integer eduType;
		//字符串
		private String employmentTo;
		//字符串
		private String employmentFrom;
		//字符串
		private String jobType;
		//数值型
		private Integer provinceType;
		//数值型
		private Integer cityType;
		//日期型	
		private String birthday;
		//字符串
		private String sexType;
		//可变长字符串
		private String photoFile;
		//数值型
		private Integer leverFlag;
		//可变长字符串
		private String remarks;
		//日期型
		private String createTime;
		//数值型
		private Integer createUser;
		//关联类型
		private Set workStatementsForAcceptUser = new HashSet(0);
		//关联类型
		private Set workStatementsForCreateUser = new HashSet(0);
		//关联类型
		private Set roles = new HashSet(0);
		//关联类型
		private Set operatorResources = new HashSet(0);
		//关联类型
		private Set planCheckHistories = new HashSet(0);
		//关联类型
		private Set messagesBoxesForToUser = new HashSet(0);
		//关联类型
		private Set messagesesForToUser = new HashSet(0);
		//关联类型
		private Set notices = new HashSet(0);
		//关联类型
		private Set privateDirectories = new HashSet(0);
		//关联类型
		private Set plans = new HashSet(0);
		//关联类型
		private Set taskControls = new HashSet(0);
		//关联类型
		private Set operatorRoles = new HashSet(0);
		//关联类型
		private Set tasks = new HashSet(0);
		//关联类型
		private Set messagesesForFormUser = new HashSet(0);
		//关联类型
		private Set planChangeHistories = new HashSet(0);
		//关联类型
		private Set privateDocuments = new HashSet(0);
		//关联类型
		private Set publicDirectories = new HashSet(0);
		//关联类型
		private Set publicDocuments = new HashSet(0);
		//关联类型
		private Set messagesBoxesForFormUser = new HashSet(0);
		//关联类型
		private Set taskForDoUser = new HashSet(0);
		
		//删除标记
		public Integer delIt;
		
		//部门名称
		private String depName;
	//构造函数-----
	
	public Operator() {
	}
	/*
	*带属性的构造函数
	*/
	public Operator(Department department,String name,String passWord,String realName,Integer enabledType,String email,String telephone,String mobile,String inDoing,String postcode,String address,String idcard,String native_,String national,Integer politicsType,Integer eduType,String employmentTo,String employmentFrom,String jobType,Integer provinceType,Integer cityType,String birthday,String sexType,String photoFile,Integer leverFlag,String remarks,String createTime,Integer createUser,Set workStatementsForAcceptUser,Set workStatementsForCreateUser,Set roles,Set operatorResources,Set planCheckHistories,Set messagesBoxesForToUser,Set messagesesForToUser,Set notices,Set privateDirectories,Set plans,Set taskControls,Set operatorRoles,Set tasks,Set messagesesForFormUser,Set planChangeHistories,Set privateDocuments,Set publicDirectories,Set publicDocuments,Set messagesBoxesForFormUser){
			// pk, delIt and depName stay null here, and taskForDoUser keeps its initialized empty
			// set. Every passed Set replaces its empty default by reference, so a null argument
			// leaves that field null rather than empty.
			this.department= department;
		this.name= name;
		this.passWord= passWord;
		this.realName= realName;
		this.enabledType= enabledType;
		this.email= email;
		this.telephone= telephone;
		this.mobile= mobile;
		this.inDoing= inDoing;
		this.postcode= postcode;
		this.address= address;
		this.idcard= idcard;
		// The trailing underscore is there because native is a reserved word in Java. The
		// accessors keep it, so the bean property name is native_.
		this.native_= native_;
		this.national= national;
		this.politicsType= politicsType;
		this.eduType= eduType;
		this.employmentTo= employmentTo;
		this.employmentFrom= employmentFrom;
		this.jobType= jobType;
		this.provinceType= provinceType;
		this.cityType= cityType;
		// birthday, like createTime, is held as a String. No date format is parsed or checked.
		this.birthday= birthday;
		this.sexType= sexType;
		this.photoFile= photoFile;
		this.leverFlag= leverFlag;
		this.remarks= remarks;
		this.createTime= createTime;
		// createUser is a plain Integer, not an Operator reference, so nothing here confirms that
		// it matches an existing operator.
		this.createUser= createUser;
			// Sets are stored by reference, not copied, so later changes made by the caller show
			// through this object.
			this.workStatementsForAcceptUser= workStatementsForAcceptUser;
			this.workStatementsForCreateUser= workStatementsForCreateUser;
			this.roles= roles;
			this.operatorResources= operatorResources;
			this.planCheckHistories= planCheckHistories;
			this.messagesBoxesForToUser= messagesBoxesForToUser;
			this.messagesesForToUser= messagesesForToUser;
			this.notices= notices;
			this.privateDirectories= privateDirectories;
			this.plans= plans;
			this.taskControls= taskControls;
			this.operatorRoles= operatorRoles;
			this.tasks= tasks;
			this.messagesesForFormUser= messagesesForFormUser;
			this.planChangeHistories= planChangeHistories;
			this.privateDocuments= privateDocuments;
			this.publicDirectories= publicDirectories;
			this.publicDocuments= publicDocuments;
			this.messagesBoxesForFormUser= messagesBoxesForFormUser;
	}
	//构造函数结束-----
	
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
	 * @return the department
	 */

	public Department getDepartment() {
		return department;
	}
	
	/**
	 * 设置department
	 * @param department the department to set
	 */

	public void setDepartment(Department department) {
		// Does not update depName, so depName can disagree with the department set here.
		this.department= department;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	* 设置字符串
	* @param name the name to set
	*/
	
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the passWord
	 */
	public String getPassWord() {
		return passWord;
	}
	/**
	* 设置字符串
	* @param passWord the passWord to set
	*/
	
	public void setPassWord(String passWord) {
		// Stored exactly as passed. This class applies no transformation to it.
		this.passWord = passWord;
	}
	/**
	 * @return the realName
	 */
	public String getRealName() {
		return realName;
	}
	/**
	* 设置字符串
	* @param realName the realName to set
	*/
	
	public void setRealName(String realName) {
		this.realName = realName;
	}
	/**
	 * @return the enabledType
	 */
	public Integer getEnabledType() {
		return enabledType;
	}
	/**
	* 设置数值型
	* @param enabledType the enabledType to set
	*/
	
	public void setEnabledType(Integer enabledType) {
		// No range check here. Any Integer, including null, is stored; the same holds for the
		// other numeric type and flag fields.
		this.enabledType = enabledType;
	}
	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}
	/**
	* 设置字符串
	* @param email the email to set
	*/
	
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * @return the telephone
	 */
	public String getTelephone() {
		return telephone;
	}
	/**
	* 设置字符串
	* @param telephone the telephone to set
	*/
	
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}
	/**
	* 设置字符串
	* @param mobile the mobile to set
	*/
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**
	 * @return the inDoing
	 */
	public String getInDoing() {
		return inDoing;
	}
	/**
	* 设置可变长字符串
	* @param inDoing the inDoing to set
	*/
	
	public void setInDoing(String inDoing) {
		this.inDoing = inDoing;
	}
	/**
	 * @return the postcode
	 */
	public String getPostcode() {
		return postcode;
	}
	/**
	* 设置字符串
	* @param postcode the postcode to set
	*/
	
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}
	/**
	* 设置可变长字符串
	* @param address the address to set
	*/
	
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * @return the idcard
	 */
	public String getIdcard() {
		return idcard;
	}
	/**
	* 设置字符串
	* @param idcard the idcard to set
	*/
	
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}
	/**
	 * @return the native_
	 */
	public String getNative_() {
		return native_;
	}
	/**
	* 设置字符串
	* @param native_ the native_ to set
	*/
	
	public void setNative_(String native_) {
		this.native_ = native_;
	}
	/**
	 * @return the national
	 */
	public String getNational() {
		return national;
	}
	/**
	* 设置字符串
	* @param national the national to set
	*/
	
	public void setNational(String national) {
		this.national = national;
	}
	/**
	 * @return the politicsType
	 */
	public Integer getPoliticsType() {
		return politicsType;
	}
	/**
	* 设置数值型
	* @param politicsType the politicsType to set
	*/
	
	public void setPoliticsType(Integer politicsType) {
		this.politicsType = politicsType;
	}
	/**
	 * @return the eduType
	 */
	public Integer getEduType() {
		return eduType;
	}
	/**
	* 设置数值型
	* @param eduType the eduType to set
	*/
	
	public void setEduType(Integer eduType) {
		this.eduType = eduType;
	}
	/**
	 * @return the employmentTo
	 */
	public String getEmploymentTo() {
		return employmentTo;
	}
	/**
	* 设置字符串
	* @param employmentTo the employmentTo to set
	*/
	
	public void setEmploymentTo(String employmentTo) {
		this.employmentTo = employmentTo;
	}
	/**
	 * @return the employmentFrom
	 */
	public String getEmploymentFrom() {
		return employmentFrom;
	}
	/**
	* 设置字符串
	* @param employmentFrom the employmentFrom to set
	*/
	
	public void setEmploymentFrom(String employmentFrom) {
		this.employmentFrom = employmentFrom;
	}
	/**
	 * @return the jobType
	 */
	public String getJobType() {
		return jobType;
	}
	/**
	* 设置字符串
	* @param jobType the jobType to set
	*/
	
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	/**
	 * @return the provinceType
	 */
	public Integer getProvinceType() {
		return provinceType;
	}
	/**
	* 设置数值型
	* @param provinceType the provinceType to set
	*/
	
	public void setProvinceType(Integer provinceType) {
		this.provinceType = provinceType;
	}
	/**
	 * @return the cityType
	 */
	public Integer getCityType() {
		return cityType;
	}
	/**
	* 设置数值型
	* @param cityType the cityType to set
	*/
	
	public void setCityType(Integer cityType) {
		this.cityType = cityType;
	}
	/**
	 * @return the birthday
	 */
	public String getBirthday() {
		return birthday;
	}
	/**
	* 设置日期型	
	* @param birthday the birthday to set
	*/
	
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	/**
	 * @return the sexType
	 */
	public String getSexType() {
		return sexType;
	}
	/**
	* 设置字符串
	* @param sexType the sexType to set
	*/
	
	public void setSexType(String sexType) {
		this.sexType = sexType;
	}
	/**
	 * @return the photoFile
	 */
	public String getPhotoFile() {
		return photoFile;
	}
	/**
	* 设置可变长字符串
	* @param photoFile the photoFile to set
	*/
	
	public void setPhotoFile(String photoFile) {
		this.photoFile = photoFile;
	}
	/**
	 * @return the leverFlag
	 */
	public Integer getLeverFlag() {
		return leverFlag;
	}
	/**
	* 设置数值型
	* @param leverFlag the leverFlag to set
	*/
	
	public void setLeverFlag(Integer leverFlag) {
		this.leverFlag = leverFlag;
	}
	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}
	/**
	* 设置可变长字符串
	* @param remarks the remarks to set
	*/
	
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	/**
	* 设置日期型
	* @param createTime the createTime to set
	*/
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * @return the createUser
	 */
	public Integer getCreateUser() {
		return createUser;
	}
	/**
	* 设置数值型
	* @param createUser the createUser to set
	*/
	
	public void setCreateUser(Integer createUser) {
		this.createUser = createUser;
	}

	/**
	 * Each Set getter returns the live set, so adding or removing elements changes this Operator.
	 * The sets are raw, so no element type is checked at compile time.
	 */
	public Set getWorkStatementsForAcceptUser() {
		return workStatementsForAcceptUser;
	}

	/**
	 * Each Set setter swaps in the whole set. Passing null makes the matching getter return null,
	 * not an empty set.
	 */
	public void setWorkStatementsForAcceptUser(Set workStatementsForAcceptUser) {
		this.workStatementsForAcceptUser = workStatementsForAcceptUser;
	}

	public Set getWorkStatementsForCreateUser() {
		return workStatementsForCreateUser;
	}

	public void setWorkStatementsForCreateUser(Set workStatementsForCreateUser) {
		this.workStatementsForCreateUser = workStatementsForCreateUser;
	}

	public Set getRoles() {
		return roles;
	}

	public void setRoles(Set roles) {
		this.roles = roles;
	}

	public Set getOperatorResources() {
		return operatorResources;
	}

	public void setOperatorResources(Set operatorResources) {
		this.operatorResources = operatorResources;
	}

	public Set getPlanCheckHistories() {
		return planCheckHistories;
	}

	public void setPlanCheckHistories(Set planCheckHistories) {
		this.planCheckHistories = planCheckHistories;
	}

	public Set getMessagesBoxesForToUser() {
		return messagesBoxesForToUser;
	}

	public void setMessagesBoxesForToUser(Set messagesBoxesForToUser) {
		this.messagesBoxesForToUser = messagesBoxesForToUser;
	}

	public Set getMessagesesForToUser() {
		return messagesesForToUser;
	}

	public void setMessagesesForToUser(Set messagesesForToUser) {
		this.messagesesForToUser = messagesesForToUser;
	}

	public Set getNotices() {
		return notices;
	}

	public void setNotices(Set notices) {
		this.notices = notices;
	}

	public Set getPrivateDirectories() {
		return privateDirectories;
	}

	public void setPrivateDirectories(Set privateDirectories) {
		this.privateDirectories = privateDirectories;
	}

	public Set getPlans() {
		return plans;
	}

	public void setPlans(Set plans) {
		this.plans = plans;
	}

	public Set getTaskControls() {
		return taskControls;
	}

	public void setTaskControls(Set taskControls) {
		this.taskControls = taskControls;
	}

	public Set getOperatorRoles() {
		return operatorRoles;
	}

	public void setOperatorRoles(Set operatorRoles) {
		this.operatorRoles = operatorRoles;
	}

	public Set getTasks() {
		return tasks;
	}

	public void setTasks(Set tasks) {
		this.tasks = tasks;
	}

	public Set getMessagesesForFormUser() {
		return messagesesForFormUser;
	}

	public void setMessagesesForFormUser(Set messagesesForFormUser) {
		this.messagesesForFormUser = messagesesForFormUser;
	}

	public Set getPlanChangeHistories() {
		return planChangeHistories;
	}

	public void setPlanChangeHistories(Set planChangeHistories) {
		this.planChangeHistories = planChangeHistories;
	}

	public Set getPrivateDocuments() {
		return privateDocuments;
	}

	public void setPrivateDocuments(Set privateDocuments) {
		this.privateDocuments = privateDocuments;
	}

	public Set getPublicDirectories() {
		return publicDirectories;
	}

	public void setPublicDirectories(Set publicDirectories) {
		this.publicDirectories = publicDirectories;
	}

	public Set getPublicDocuments() {
		return publicDocuments;
	}

	public void setPublicDocuments(Set publicDocuments) {
		this.publicDocuments = publicDocuments;
	}

	public Set getMessagesBoxesForFormUser() {
		return messagesBoxesForFormUser;
	}

	public void setMessagesBoxesForFormUser(Set messagesBoxesForFormUser) {
		this.messagesBoxesForFormUser = messagesBoxesForFormUser;
	}
	/**
	 * @return the delIt
	 */
	public Integer getDelIt() {
		// delIt is a public field, so code can read or write it without these accessors. Both
		// routes reach the same Integer, which defaults to null.
		return delIt;
	}
	/**
	 * @param delIt the delIt to set
	 */
	public void setDelIt(Integer delIt) {
		this.delIt = delIt;
	}
	
	/**
	 * taskForDoUser is not a constructor argument. It starts as an empty set and changes only
	 * through this setter or through the live set returned here.
	 */
	public Set getTaskForDoUser() {
		return taskForDoUser;
	}
	public void setTaskForDoUser(Set taskForDoUser) {
		this.taskForDoUser = taskForDoUser;
	}
	/**
	 * depName changes only through setDepName. No method here derives it from department.
	 */
	public String getDepName() {
		return depName;
	}
	public void setDepName(String depName) {
		this.depName = depName;
	}

}
