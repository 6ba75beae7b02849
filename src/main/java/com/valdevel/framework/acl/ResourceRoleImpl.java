/*
 * Pairs one resource with one role; both values are set once in the constructor and only read
 * afterwards.
 */
package com.valdevel.framework.acl;

/**
 * 资源与角色的一条对应关系
 */
public class ResourceRoleImpl implements IResourceRole {

	//资源,如 URL 模式
	private String resource;

	//角色
	private String role;

	public ResourceRoleImpl(String resource, String role) {
		this.resource = resource;
		this.role = role;
	}

	public String getResource() {
		return resource;
	}

	public String getRole() {
		return role;
	}
}
