/*
 * Holds one resource record: its name, description, protection flag, the ResourceClass it belongs
 * to, and two sets that link it to operators and to roles. It has no logic of its own; values come
 * in through the full constructor or the setters and go out through the getters, and it is
 * Serializable so whole instances can be stored or passed on.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * @类名 Resource
 */
public class Resource implements Serializable {

	// 属性
	// Fields

	private Integer pk;

	private ResourceClass resourceClass;

	// 资源标识:超链接
	private String name;

	// 描述
	private String description;

	// 是否为保护资源：0、不是；1、是
	private Integer innerRes;

	// 与操作用户之间的桥梁
	private Set operatorResources = new HashSet(0);

	// 与角色之间的桥梁
	private Set roleResourceses = new HashSet(0);

	// Constructors

	/** default constructor */
	public Resource() {
	}

	/** full constructor */
	public Resource(ResourceClass resourceClass, String name,
			String description, Integer innerRes, Set operatorResources,
			Set roleResourceses) {
		// The full constructor sets everything but pk, which stays null until setPk is called.
		this.resourceClass = resourceClass;
		this.name = name;
		this.description = description;
		this.innerRes = innerRes;
		// The caller's sets are stored by reference in place of the empty HashSets, so later
		// changes to those sets show through here.
		this.operatorResources = operatorResources;
		this.roleResourceses = roleResourceses;
	}

	// Property accessors

	public Integer getPk() {
		return this.pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public ResourceClass getResourceClass() {
		return this.resourceClass;
	}

	public void setResourceClass(ResourceClass resourceClass) {
		this.resourceClass = resourceClass;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getInnerRes() {
		return this.innerRes;
	}

	public void setInnerRes(Integer innerRes) {
		this.innerRes = innerRes;
	}

	public Set getOperatorResources() {
		return this.operatorResources;
	}

	public void setOperatorResources(Set operatorResources) {
		this.operatorResources = operatorResources;
	}

	public Set getRoleResourceses() {
		return this.roleResourceses;
	}

	public void setRoleResourceses(Set roleResourceses) {
		this.roleResourceses = roleResourceses;
	}

}
