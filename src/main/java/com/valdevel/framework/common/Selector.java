/*
 * Value and label pair for one drop-down option. pk is an Integer, so an option may carry a null
 * value.
 */
package com.valdevel.framework.common;

/**
 * 下拉框的一个选项:pk 为选项值,name 为显示的名称(与 ListValue 的 pk/name 一致)
 */
public class Selector {
	//选项值
	private Integer pk;
	//显示名称
	private String name;

	public Selector(Integer pk, String name) {
		this.pk = pk;
		this.name = name;
	}

	public Integer getPk() {
		return pk;
	}

	public void setPk(Integer pk) {
		this.pk = pk;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
