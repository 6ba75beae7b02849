/*
 * Holds one user's login data for Acegi. The constructor takes the fields Acegi checks:
 * credentials, the account flags and the authorities. userPk, departmentPk and realName are filled
 * afterwards through setters. Only the name, real name, pks and authorities can change after
 * construction.
 */
package com.valdevel.framework.acl;

import org.acegisecurity.GrantedAuthority;

/**
 * 用户信息的实现,由 AcegiJdbcDaoImpl 从数据库读出后放入 Acegi 上下文
 */
public class UserDetailsImpl implements IUserDetails {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 until setUserPk is called, because the constructor does not set it.
	 */
	private int userPk;

	/**
	 * Also stays 0 until setDepartmentPk is called.
	 */
	private int departmentPk;

	private String userName;

	private String password;

	/**
	 * Null until setRealName is called.
	 */
	private String realName;

	/**
	 * Acegi's authentication checks these four flags, which are fixed at construction and have no
	 * setters.
	 */
	private boolean enabled;

	private boolean accountNonExpired;

	private boolean credentialsNonExpired;

	private boolean accountNonLocked;

	/**
	 * The array is stored and returned as given, so a caller who changes its elements changes this
	 * user's authorities.
	 */
	private GrantedAuthority[] authorities;

	/**
	 * Arguments in the order of Acegi's User: name, password, enabled, account not expired,
	 * credentials not expired, account not locked, authorities.
	 */
	public UserDetailsImpl(String userName, String password, boolean enabled,
			boolean accountNonExpired, boolean credentialsNonExpired,
			boolean accountNonLocked, GrantedAuthority[] authorities) {
		this.userName = userName;
		this.password = password;
		this.enabled = enabled;
		this.accountNonExpired = accountNonExpired;
		this.credentialsNonExpired = credentialsNonExpired;
		this.accountNonLocked = accountNonLocked;
		this.authorities = authorities;
	}

	public int getUserPk() {
		return userPk;
	}

	public void setUserPk(int user_pk) {
		this.userPk = user_pk;
	}

	public int getDepartmentPk() {
		return departmentPk;
	}

	public void setDepartmentPk(int departmentPk) {
		this.departmentPk = departmentPk;
	}

	/**
	 * Same value as getUsername, which Acegi reads.
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Changing the name also changes what getUsername returns, because both read this one field.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUsername() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realname) {
		this.realName = realname;
	}

	public GrantedAuthority[] getAuthorities() {
		return authorities;
	}

	public void setAuthorities(GrantedAuthority[] auth) {
		this.authorities = auth;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isAccountNonExpired() {
		return accountNonExpired;
	}

	public boolean isCredentialsNonExpired() {
		return credentialsNonExpired;
	}

	public boolean isAccountNonLocked() {
		return accountNonLocked;
	}
}
