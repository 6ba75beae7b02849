/*
 * Serializable resource class keyed by a String rather than a number, with a name, an inner-class
 * flag, a sort number and the set of resources in it. The set starts as an empty HashSet, so
 * getResources returns null only if setResources has been given null.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * @类名 ResourceClass
 */
public class ResourceClass implements Serializable {

	// 属性
	// Fields

	// 主键：资源分类标识，例如实体类名 Plan
	private String pk;

	// 分类名称
	private String name;

	// 是否为内部分类：0、不是(授权页面显示)；1、是
	private Integer innerRes;

	// 排序
	private Integer sort;

	// 分类下的资源，授权页面按分类列出
	private Set resources = new HashSet(0);

	// Constructors

	/** default constructor */
	public ResourceClass() {
	}

	// Property accessors

	public String getPk() {
		return this.pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getInnerRes() {
		return this.innerRes;
	}

	public void setInnerRes(Integer innerRes) {
		this.innerRes = innerRes;
	}

	public Integer getSort() {
		return this.sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	/**
	 * This returns the field itself, so changes made through it change this class's set.
	 */
	public Set getResources() {
		return this.resources;
	}

	public void setResources(Set resources) {
		// Replaces the whole set by reference; the old set's contents are not carried over.
		this.resources = resources;
	}

}
