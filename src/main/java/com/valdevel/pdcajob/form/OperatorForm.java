/*
 * Holds an operator's account and profile data as a mutable JavaBean: login name, password text,
 * contact and identity details, coded types, an uploaded photo, a department link, a list display
 * mode and the chosen role keys. Each get/set pair stores and returns its field unchanged, with no
 * validation, trimming, encryption or conversion, so whatever one caller sets is exactly what a
 * later caller reads. The Integer-typed codes start as null rather than 0, so code reading them
 * must treat null as not given.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

import org.apache.struts.upload.FormFile;

/**
 * Operator 实体类专用表单
 */
public class OperatorForm extends BaseForm {

		//主键

		private Integer pk;
		//字符串 登录名
		private String name;
		//字符串 密码明文，保存时加密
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
		//上传的照片
		private FormFile photoFile;
		//可变长字符串
		private String remarks;
		//日期型
		private String createTime;
		//数值型
		private Integer createUser;
		//关联列字段
		private Integer departmentPk;
		//部门名称
		private String departmentName;
		//列表显示方式：1 选择操作员列表；2 地址簿；其他 操作员列表
		private Integer listItem;
		//选中的角色编号
		private Integer[] selectedRoles;

	/**
	 * @return the pk
	 */
	public Integer getPk() {
		// Null until set; a null key and a key of 0 are distinct values here.
		return pk;
	}

	/**
	 * @param pk the pk to set
	 */
	public void setPk(Integer pk) {
		this.pk = pk;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the passWord
	 */
	public String getPassWord() {
		// Returns exactly the string passed to setPassWord; the accessor itself applies no hashing
		// or encryption.
		return passWord;
	}

	/**
	 * @param passWord the passWord to set
	 */
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	/**
	 * @return the realName
	 */
	public String getRealName() {
		return realName;
	}

	/**
	 * @param realName the realName to set
	 */
	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * @return the enabledType
	 */
	public Integer getEnabledType() {
		// Boxed Integer, so it is null when no value was set; unboxing it unchecked throws
		// NullPointerException.
		return enabledType;
	}

	/**
	 * @param enabledType the enabledType to set
	 */
	public void setEnabledType(Integer enabledType) {
		this.enabledType = enabledType;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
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
	 * @param telephone the telephone to set
	 */
	public void setTelephone(String telephone) {
		// Telephone and mobile are separate String fields with no format check; either may be null
		// or empty.
		this.telephone = telephone;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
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
	 * @param idcard the idcard to set
	 */
	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	/**
	 * @return the native_
	 */
	public String getNative_() {
		// The field cannot be named native because that is a Java keyword, so the JavaBeans
		// property name is native_ and any field binding to it must use that spelling.
		return native_;
	}

	/**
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
	 * @param politicsType the politicsType to set
	 */
	public void setPoliticsType(Integer politicsType) {
		// politicsType, eduType, provinceType and cityType are numeric codes with no range check
		// here; any Integer, including negative values, is stored.
		this.politicsType = politicsType;
	}

	/**
	 * @return the eduType
	 */
	public Integer getEduType() {
		return eduType;
	}

	/**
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
	 * @param employmentTo the employmentTo to set
	 */
	public void setEmploymentTo(String employmentTo) {
		this.employmentTo = employmentTo;
	}

	/**
	 * @return the employmentFrom
	 */
	public String getEmploymentFrom() {
		// employmentFrom and employmentTo are both plain text; nothing here compares them or
		// requires From to precede To.
		return employmentFrom;
	}

	/**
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
	 * @param provinceType the provinceType to set
	 */
	public void setProvinceType(Integer provinceType) {
		this.provinceType = provinceType;
	}

	/**
	 * @return the cityType
	 */
	public Integer getCityType() {
		// cityType is stored independently of provinceType; nothing here checks that the city code
		// belongs to the province.
		return cityType;
	}

	/**
	 * @param cityType the cityType to set
	 */
	public void setCityType(Integer cityType) {
		this.cityType = cityType;
	}

	/**
	 * @return the birthday
	 */
	public String getBirthday() {
		// Held as text, not a date object, so no parsing happens and a malformed value is kept as
		// given.
		return birthday;
	}

	/**
	 * @param birthday the birthday to set
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * @return the sexType
	 */
	public String getSexType() {
		// sexType is a String, unlike the Integer type codes, so a blank string and null are both
		// possible and distinct.
		return sexType;
	}

	/**
	 * @param sexType the sexType to set
	 */
	public void setSexType(String sexType) {
		this.sexType = sexType;
	}

	/**
	 * @return the photoFile
	 */
	public FormFile getPhotoFile() {
		// Null when no photo was set; otherwise the same FormFile instance that was stored.
		return photoFile;
	}

	/**
	 * @param photoFile the photoFile to set
	 */
	public void setPhotoFile(FormFile photoFile) {
		this.photoFile = photoFile;
	}

	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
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
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * @return the createUser
	 */
	public Integer getCreateUser() {
		// createUser is an Integer, not a name, and starts as null until set.
		return createUser;
	}

	/**
	 * @param createUser the createUser to set
	 */
	public void setCreateUser(Integer createUser) {
		this.createUser = createUser;
	}

	/**
	 * @return the departmentPk
	 */
	public Integer getDepartmentPk() {
		return departmentPk;
	}

	/**
	 * @param departmentPk the departmentPk to set
	 */
	public void setDepartmentPk(Integer departmentPk) {
		// Stores only the department key; departmentName is a separate field that this setter
		// leaves unchanged.
		this.departmentPk = departmentPk;
	}

	/**
	 * @return the departmentName
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName the departmentName to set
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return the listItem
	 */
	public Integer getListItem() {
		// No check limits the value to the listed options; any Integer is stored.
		return listItem;
	}

	/**
	 * @param listItem the listItem to set
	 */
	public void setListItem(Integer listItem) {
		this.listItem = listItem;
	}

	/**
	 * @return the selectedRoles
	 */
	public Integer[] getSelectedRoles() {
		// Returns the stored array itself, not a copy, so changing its elements changes this
		// form's selection; null when nothing was set.
		return selectedRoles;
	}

	/**
	 * @param selectedRoles the selectedRoles to set
	 */
	public void setSelectedRoles(Integer[] selectedRoles) {
		// Keeps the caller's array reference, so later edits to that array by the caller show
		// through getSelectedRoles. An empty array and null are both possible and stay distinct.
		this.selectedRoles = selectedRoles;
	}

}
