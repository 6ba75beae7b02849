/*
 * Holds one system setting row, keyed by a String item identifier. It carries the SMTP server, the
 * mail account and sender address, and a switch for whether mail goes out; every accessor only
 * reads or writes its field.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * @类名 SystemSet
 * 系统设置，主键为设置项标识，例如邮件设置 emailsetter
 */
public class SystemSet implements Serializable {
	/**
	 * needSendEmail 的取值：1 发送邮件
	 */
	public static Integer NEED_SEND_EMAIL = 1;
	// 属性
	// Fields

	// 主键：设置项标识
	private String pk;

	// 邮件服务器
	private String smtpServer;

	// 邮箱密码
	private String emailPassword;

	// 邮箱用户名
	private String emailUserName;

	// 发件人地址
	private String fromEmail;

	// 是否发送邮件：0不发送；1发送
	private Integer needSendEmail;

	// Constructors

	/** default constructor */
	public SystemSet() {
	}

	// Property accessors

	public String getPk() {
		return this.pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getSmtpServer() {
		return this.smtpServer;
	}

	public void setSmtpServer(String smtpServer) {
		this.smtpServer = smtpServer;
	}

	public String getEmailPassword() {
		return this.emailPassword;
	}

	public void setEmailPassword(String emailPassword) {
		this.emailPassword = emailPassword;
	}

	public String getEmailUserName() {
		return this.emailUserName;
	}

	public void setEmailUserName(String emailUserName) {
		this.emailUserName = emailUserName;
	}

	public String getFromEmail() {
		return this.fromEmail;
	}

	public void setFromEmail(String fromEmail) {
		this.fromEmail = fromEmail;
	}

	public Integer getNeedSendEmail() {
		// The field comments give 0 as no mail and 1, the value of NEED_SEND_EMAIL, as send.
		// Because this is an Integer it stays null until set, and null equals neither.
		return this.needSendEmail;
	}

	public void setNeedSendEmail(Integer needSendEmail) {
		this.needSendEmail = needSendEmail;
	}

}
