/*
 * Holds one public document's data as a mutable JavaBean: a key, file name, extension, size as
 * text, an uploaded attachment, creation time, and the owning directory's key and name. No
 * accessor derives one field from another, so the name, extension and size are not read from the
 * attachment here.
 */
package com.valdevel.pdcajob.form;

import com.valdevel.framework.form.BaseForm;

import org.apache.struts.upload.FormFile;

/**
 * PublicDocument 实体类专用表单
 */
public class PublicDocumentForm extends BaseForm {

		//主键

		private Integer pk;
		//文件名称
		private String name;
		//扩展名
		private String ext;
		//文件大小
		private String size;
		//附件
		private FormFile attrFile;
		//创建时间
		private String createTime;
		//关联列字段
		private Integer publicDirectoryPk;
		//目录名称
		private String publicDirectoryName;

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
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	* 设置文件名称
	* @param name the name to set
	*/
	
	public void setName(String name) {
		// name is stored as given and may differ from the uploaded file's own name.
		this.name = name;
	}
	/**
	 * @return the ext
	 */
	public String getExt() {
		return ext;
	}
	/**
	* 设置扩展名
	* @param ext the ext to set
	*/
	
	public void setExt(String ext) {
		this.ext = ext;
	}
	/**
	 * @return the size
	 */
	public String getSize() {
		return size;
	}
	/**
	* 设置文件大小
	* @param size the size to set
	*/
	
	public void setSize(String size) {
		// size is kept as a String; no numeric parsing, unit or range check applies.
		this.size = size;
	}
	/**
	 * @return the attrFile
	 */
	public FormFile getAttrFile() {
		return attrFile;
	}
	/**
	* 设置附件
	* @param attrFile the attrFile to set
	*/
	
	public void setAttrFile(FormFile attrFile) {
		// Keeps the given FormFile instance; null means no attachment was set.
		this.attrFile = attrFile;
	}
	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return createTime;
	}
	/**
	* 设置创建时间
	* @param createTime the createTime to set
	*/
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * @return the publicDirectoryPk
	 */
	public Integer getPublicDirectoryPk() {
		return publicDirectoryPk;
	}
	/**
	* 设置关联列字段
	* @param publicDirectoryPk the publicDirectoryPk to set
	*/
	
	public void setPublicDirectoryPk(Integer publicDirectoryPk) {
		// Only the directory key is stored; publicDirectoryName must be set on its own to match.
		this.publicDirectoryPk = publicDirectoryPk;
	}
	/**
	 * @return the publicDirectoryName
	 */
	public String getPublicDirectoryName() {
		return publicDirectoryName;
	}
	/**
	* 设置目录名称
	* @param publicDirectoryName the publicDirectoryName to set
	*/
	
	public void setPublicDirectoryName(String publicDirectoryName) {
		this.publicDirectoryName = publicDirectoryName;
	}

}
