/*
 * Links one Role to one Resource under an Integer primary key, as a serializable bean whose
 * getters and setters only read and write the three fields.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class RoleResources implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//外映射列
		private Role role;
		//外映射列
		private Resource resource;
	//构造函数-----
	
	public RoleResources() {
	}
	//构造函数结束-----
	
	/**
	 * 取得主键
	 * @return the pk
	 */
	public Integer getPk() {
		// All three fields stay null until their setters run, and nothing here requires both sides
		// of the link to be set.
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
	 * @return the role
	 */

	public Role getRole() {
		return role;
	}
	
	/**
	 * 设置role
	 * @param role the role to set
	 */

	public void setRole(Role role) {
		this.role= role;
	}
	/**
	 * @return the resource
	 */

	public Resource getResource() {
		return resource;
	}
	
	/**
	 * 设置resource
	 * @param resource the resource to set
	 */

	public void setResource(Resource resource) {
		this.resource= resource;
	}

}
