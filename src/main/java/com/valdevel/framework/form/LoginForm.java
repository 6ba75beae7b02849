/*
 * Struts form carrying the login name, the password and the registration key entered when the
 * system is registered.
 */
package com.valdevel.framework.form;

/**
 * 登录与系统注册的表单
 */
public class LoginForm extends BaseForm {
	/**
	 * enabledType value of an account that may log in (the pk of the "enabled" ListValue of list
	 * class enabledType).
	 */
	public static Integer ACCOUNT_ENABLE_YES = 1;// 账号可用

	//用户名
	private String userName;
	//密码
	private String passWord;
	//注册码
	private String regKey;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * The bean property is passWord with a capital W, so page field names must be passWord for
	 * Struts to fill it.
	 */
	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getRegKey() {
		return regKey;
	}

	public void setRegKey(String regKey) {
		this.regKey = regKey;
	}
}
