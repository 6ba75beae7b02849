/*
 * Gives JavaMail a fixed user name and password. The mail session calls getPasswordAuthentication
 * when the server asks for a login, and gets the same pair every time.
 */
package com.valdevel.framework.email;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * 邮件服务器的用户验证,提供发件人的用户名和密码
 */
public class PopupAuthenticator extends Authenticator {

	private String userName;

	private String password;

	public PopupAuthenticator(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(userName, password);
	}
}
