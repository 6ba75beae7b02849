/*
 * A file kept in a private directory, serializable. The owning operator and the PrivateDirectory
 * are object references, while name, ext, size, the stored attachment and the creation time are
 * all Strings. Every accessor stores or returns its field unchanged, so the file's parts are kept
 * apart and must be set together.
 */
package com.valdevel.pdcajob.pojo;

import java.io.Serializable;

/**
 * 实体模型类
 */
public class PrivateDocument implements Serializable {

	// 字段
		//主键

		private Integer pk;
		//外映射列
		private Operator operator;
		//外映射列
		private PrivateDirectory privateDirectory;
		//字符串
		private String name;
		//字符串
		private String ext;
		//字符串
		private String size;
		//可变长字符串
		private String attrFile;
		//日期型
		private String createTime;
	//构造函数-----
	
	public PrivateDocument() {
	}
	//构造函数结束-----
	
	/**
	 * 取得主键
	 * @return the pk
	 */
	public Integer getPk() {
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
	 * @return the operator
	 */

	public Operator getOperator() {
		return operator;
	}
	
	/**
	 * 设置operator
	 * @param operator the operator to set
	 */

	public void setOperator(Operator operator) {
		this.operator= operator;
	}
	
	/**
	 * @return the privateDirectory
	 */

	public PrivateDirectory getPrivateDirectory() {
		return privateDirectory;
	}
	
	/**
	 * 设置privateDirectory
	 * @param privateDirectory the privateDirectory to set
	 */

	public void setPrivateDirectory(PrivateDirectory privateDirectory) {
		// Holds the directory reference itself; moving the document means setting a different
		// directory object.
		this.privateDirectory= privateDirectory;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	* 设置字符串
	* @param name the name to set
	*/
	
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the ext
	 */
	public String getExt() {
		return ext;
	}
	/**
	* 设置字符串
	* @param ext the ext to set
	*/
	
	public void setExt(String ext) {
		// ext is set on its own; setName does not split or change it.
		this.ext = ext;
	}
	/**
	 * @return the size
	 */
	public String getSize() {
		return size;
	}
	/**
	* 设置字符串
	* @param size the size to set
	*/
	
	public void setSize(String size) {
		// size is a String, so it is not a number here, and nothing computes it from the
		// attachment.
		this.size = size;
	}
	/**
	 * @return the attrFile
	 */
	public String getAttrFile() {
		return attrFile;
	}
	/**
	* 设置可变长字符串
	* @param attrFile the attrFile to set
	*/
	
	public void setAttrFile(String attrFile) {
		// attrFile is separate from name and ext; this setter does not update them.
		this.attrFile = attrFile;
	}
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	/**
	* 设置日期型
	* @param createTime the createTime to set
	*/
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
