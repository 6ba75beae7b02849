/*
 * Holds the name, extension, size and save directory of an uploaded or downloaded file. The stored
 * base name is rebuilt on every getFileName call according to the chosen render plot.
 */
package com.valdevel.framework.upload;

import com.valdevel.framework.util.DateTools;

import java.util.Date;
import java.util.UUID;

/**
 * 文件上传或下载的基类
 */
public class FileLoad {
	/** 该字段为文件名编排格式yyyyMMddHHmmss */
	public static int PLOT_yyyyMMddHHmmss = 0 ;
	/** 该字段为文件名编排格式 UUID*/
	public static int PLOT_UUID = 1;
	/** 该字段为文件名编排格式 原本 */
	public static int PLOT_RETAIN = 2;
	/** 生成的文件名示例,默认为该格式 */
	private int fileNameRenderPlot = PLOT_RETAIN;
	/**上传或下载的文件名称(不包含扩展名)*/
	private String fileName;
	/**上传或下载的文件扩展名称如.rar */
	private String fileExtName;
	/**上传或下载的文件大小*/
	private long fileSize;
	/**上传或下载的文件存放在服务器上的路径*/
	private String savePath;

	
	
	
	public long getFileSize() {
		return fileSize;
	}
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	public int getFileNameRenderPlot(){
		return this.fileNameRenderPlot;
	}
	public void setFileNameRenderPlot(int fileNameRenderPlot){
		this.fileNameRenderPlot = fileNameRenderPlot;
	}
	/**
	 * The timestamp and UUID plots return a new value on each call, so callers that need one
	 * stable name must call this once. The retain plot strips only the last extension:
	 * "report.v2.txt" gives "report.v2", and a name without a dot is returned whole. Any unknown
	 * plot value behaves like retain.
	 */
	public String getFileName() {
		if(this.fileNameRenderPlot == PLOT_yyyyMMddHHmmss){
			return DateTools.convertDateToStr(new Date(), "yyyyMMddHHmmss");
		}else if(this.fileNameRenderPlot == PLOT_UUID ){
			return UUID.randomUUID().toString();
		}else if(this.fileNameRenderPlot == PLOT_RETAIN){
			return fileName.lastIndexOf(".") < 0 ? fileName : fileName.substring(0, fileName.lastIndexOf("."));
		}else{
			return fileName.lastIndexOf(".") < 0 ? fileName : fileName.substring(0, fileName.lastIndexOf("."));
		}	
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileExtName() {
		return fileExtName;
	}
	public void setFileExtName(String fileExtName) {
		this.fileExtName = fileExtName;
	}
	public String getSavePath() {
		return savePath;
	}
	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}
}
