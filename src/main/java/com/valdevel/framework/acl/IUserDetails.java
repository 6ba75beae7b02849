package com.valdevel.framework.acl;

import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.userdetails.UserDetails;

/**
 * 用来描述用户信息行为的接口,主要获取用户的权限信息,放入上下文中
 * 
 */
public interface IUserDetails extends UserDetails{
	/**
	 * @return int
	 */
	int getUserPk();

	/**
	 * @param user_pk 要设置的 user_pk
	 */
	void setUserPk(int user_pk);

	/**
	 * @return Returns the departmentPk.
	 */
	int getDepartmentPk();

	/**
	 * @param departmentPk
	 *            The departmentPk to set.
	 */
	void setDepartmentPk(int departmentPk);

	/**
	 * @return String
	 */
	String getUserName();

	/**
	 * @param userName 要设置的 user_name
	 */
	void setUserName(String userName);

	/**
	 * @return String
	 */
	String getRealName();

	/**
	 * @param realname 要设置的 real_name
	 */
	void setRealName(String realname);
	
	/**
	 *
	 * @return 返回该实例的权限
	 */
	GrantedAuthority[] getAuthorities();

	/**
	 *
	 * @param auth权限
	 */
	void setAuthorities(GrantedAuthority[] auth);
}
