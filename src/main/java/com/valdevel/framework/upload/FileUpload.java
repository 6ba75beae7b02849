/*
 * Wraps a Struts FormFile: the constructor takes its base name, size and extension.
 * saveFileToServer checks the extension against Config.allowFileExt and the size against
 * Config.maxUploadFileSize, then copies the stream under savePath and returns the written path.
 * setSavePath must be called first. The path is built by plain concatenation, so savePath needs
 * its trailing separator.
 */
package com.valdevel.framework.upload;

import com.valdevel.framework.common.Config;
import com.valdevel.framework.exception.UploadFileException;
import com.valdevel.framework.util.FileTools;

import java.io.IOException;

import org.apache.struts.upload.FormFile;

/**
 * 文件的客户端上传到服务器端的类.
 */
public class FileUpload extends FileLoad{
	/**
	 * 用传入的文件初始该对象
	 */
	FormFile formFile = null;
	/**
	 * 该字段为文件允许上传的扩展名
	 */
	private String allowFileExt = Config.allowFileExt;
	/**
	 * 最大上传文件大小,单位为字节
	 */
	private long maxFileSize = Config.maxUploadFileSize; 
	
	
	public FileUpload(FormFile formFile){
		this.setFileNameRenderPlot(PLOT_RETAIN);
		this.formFile = formFile;
		// The stored name keeps its extension; FileLoad.getFileName strips it later under the
		// retain plot.
		String name = this.getBaseName(this.formFile.getFileName());
		this.setFileName(name);
		this.setFileSize(formFile.getFileSize());
		this.setFileExtName(this.getFileExt(name));
	}

	/**
	 * 去掉文件名中的目录部分,只保留文件名本身
	 */
	private String getBaseName(String fileName){
		if(fileName == null){
			return null;
		}
		int pos = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
		return fileName.substring(pos + 1);
	}
		
	/**
	 * 功能：上传文件保存到服务器对应的路径中.是以二进制流的方式
	 */
	public String saveFileToServer() throws UploadFileException{

		if (this.checkFileExt()) {
			if (this.checkFileSize()) {
				
				String saveFilePath = this.getSavePath()+this.getFileName()+this.getFileExtName();
				try {
					int copy = 1;
					// Under the retain plot an existing file is not overwritten: with a.txt
					// present, a(1).txt, then a(2).txt and so on are tried until a free name is
					// found.
					while(this.getFileNameRenderPlot() == PLOT_RETAIN && FileTools.isFileExisted(saveFilePath)){
						saveFilePath = this.getSavePath()+this.getFileName()+"("+copy+")"+this.getFileExtName();
						copy++;
					}
					FileTools.createFolderNoExist(this.getSavePath());
					FileTools.makeFileByInputStream(saveFilePath, formFile.getInputStream());
				} catch (IOException ioe) {
					throw new UploadFileException(ioe.getMessage());
				}
				return saveFilePath;
			}else{
				throw new UploadFileException("file size "+this.getFileSize()+" is not allow");
			}
		}else{
			throw new UploadFileException("file Ext "+this.getFileExtName()+" is not allow");
		}
		
	}
	/**
	 * 检查上传的文件大小是否符合规定
	 * 允许小于等于maxFileSize的文件
	 */
	private boolean checkFileSize() {
		int size = formFile.getFileSize();
		if(size > maxFileSize){
			return false;
		}
		return true;
	}
	
	/**
	 * 检查上传的文件扩展名是否符合规定
	 * 检查allowFileExt中是否存在该扩展名
	 */
	private boolean checkFileExt() {
		String[] arrExt = allowFileExt.split(",");
    	for(int i=0;i< arrExt.length;i++){
    		// An entry of ".*" allows every extension. Other matches are exact and case-sensitive,
    		// so ".RAR" does not match ".rar", and spaces around the commas are not trimmed.
    		if(".*".equals(arrExt[i])){
    			return true;
    		}
    		if(this.getFileExtName().equals(arrExt[i])){
    			return true;
    		}
    	}
    	return false;
	}
	/**
	 * 通过文件名或路径名获取文件名的扩展名或取 如aaa.rar获取为 .rar
	 */
	private String getFileExt(String fileName){
		// A name with no dot yields the whole name with a dot in front, e.g. "readme" gives
		// ".readme", because lastIndexOf returns -1.
		return "."+fileName.substring(fileName.lastIndexOf(".")+1);	
	}
}
