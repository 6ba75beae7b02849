/*
 * Sends a stored file to the browser as an attachment. The path is resolved against the system
 * root and the file name is URL-encoded into Content-Disposition. The bytes are then copied in 8
 * KB chunks.
 */
package com.valdevel.framework.upload;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.util.FileTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletResponse;

/**
 * 文件从服务器端下载到客户端的类.
 */
public class FileDownLoad extends FileLoad {

	/**
	 * 把服务器上的文件以附件方式发送给客户端.
	 * filePath 是相对于系统根目录的路径,即 BaseAction.saveUploadFile 返回并保存的值,如 data/20090101120000.doc
	 */
	public void DownLoad(HttpServletResponse response, String filePath) throws IOException {
		File file = new File(ValdeVelProduct.getRootPath() + filePath);
		// The file is opened before any header is set, so a missing file throws
		// FileNotFoundException while the response is still untouched.
		InputStream in = new FileInputStream(file);
		// 附件名取路径中的文件名,按 UTF-8 编码以便中文文件名通过响应头
		String name = URLEncoder.encode(FileTools.removePath(filePath), "UTF-8").replace("+", "%20");
		response.setContentType("application/octet-stream");
		response.setHeader("Content-Disposition", "attachment; filename=" + name);
		response.setContentLength((int) file.length());
		try {
			OutputStream out = response.getOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
		} finally {
			// Only the file stream is closed here; the response stream is left to the container.
			in.close();
		}
	}
}
