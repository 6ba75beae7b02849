/*
 * Plain tree node that is linked to its parent only through parentId. The node never works out its
 * own children, so childNodes must be filled from outside to form a tree.
 */
package com.valdevel.framework.common;

import java.util.List;

/**
 * 树的节点,由 Tree 组装成树形结构
 */
public class Node {
	//节点id
	private String id;
	//节点名称
	private String name;
	//父节点id
	private String parentId;
	//节点图标,为空时不输出
	private String ico;
	//子节点,没有子节点时为null
	private List<Node> childNodes;

	/**
	 * Leaves every field null, so the node has no id, no parent and no children until the setters
	 * are called.
	 */
	public Node() {
	}

	public Node(String id, String name, String parentId) {
		this.id = id;
		this.name = name;
		this.parentId = parentId;
	}

	/**
	 * Same as the three-argument form but also sets the icon, which the three-argument form leaves
	 * null.
	 */
	public Node(String id, String name, String parentId, String ico) {
		this.id = id;
		this.name = name;
		this.parentId = parentId;
		this.ico = ico;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getIco() {
		return ico;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public List<Node> getChildNodes() {
		return childNodes;
	}

	/**
	 * The list is stored as given; set null for a leaf, as the field rule requires.
	 */
	public void setChildNodes(List<Node> childNodes) {
		this.childNodes = childNodes;
	}
}
