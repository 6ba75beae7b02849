/*
 * Finds the logged-in user, preferring one stored with setUser over the principal in the Acegi
 * security context. The department key, user key and real name are derived from that user. When
 * neither source gives an IUserDetails, getUser returns null and the key getters return 0.
 */
package com.valdevel.framework.acl;

import org.acegisecurity.Authentication;
import org.acegisecurity.context.SecurityContext;
import org.acegisecurity.context.SecurityContextHolder;

/**
 * 当前系统使用用户静态类,通过Acegi提供的静态类实现
 * 
 */
public class CurrentUser {

	/**
	 * 当前用户静态类
	 */
	private static IUserDetails currentUser = null;

	/**
	 * 获取当前用户
	 * @return
	 */
	public static IUserDetails getUser() {
		// Once a non-null user is set, every caller gets it ahead of the security context until
		// setUser(null) is called.
		if(currentUser!=null) return currentUser;
		
		if(SecurityContextHolder.getContext() == null
				|| !(SecurityContextHolder.getContext() instanceof SecurityContext)
				|| SecurityContextHolder.getContext().getAuthentication() ==null){
			return null;
		}
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if(auth.getPrincipal()==null) return null;

		//从Acegi中获取当前用户信息
		IUserDetails user= null;

		// A principal of another type, such as a plain user-name string, yields null.
		if (auth.getPrincipal() instanceof IUserDetails) {
			user = (IUserDetails) auth.getPrincipal();
		}

		return user;
	}

	/**
	 * 获取当前用户所属部门主键
	 * 
	 * @return 部门主键，如果当前用户不存在，则返回0
	 */
	public static int getDepartmentPk() {
		IUserDetails user = getUser();
		if(user!=null)
			return user.getDepartmentPk();
		else
			return 0;
	}

	/**
	 * 获取当前用户主键
	 * 
	 * @return 用户主键，如果当前用户不存在，则返回0
	 */
	public static int getUserPk() {
		IUserDetails user = getUser();
		if(user!=null)
			return user.getUserPk();
		else
			return 0;
	}
	/**
	 * 获取当前用户姓名
	 * @return
	 */
	public static String getRealName()
	{
		IUserDetails user = getUser();
		if(user!=null)
			return user.getRealName();
		else
			return null;
	}

	/**
	 * 提供手工赋值方法
	 * @param user
	 */
	public static void setUser(IUserDetails user) {
		currentUser = user;
	}
	
}
