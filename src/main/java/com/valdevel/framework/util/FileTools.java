/*
 * Static file helpers for the rest of the system. They read and write text in UTF-8, create
 * folders, split paths on either slash and copy streams into files. Reading and writing use the
 * same charset, so a file written by writeFile reads back unchanged.
 */
package com.valdevel.framework.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 文件操作工具类,文本文件一律按 UTF-8 读写
 */
public class FileTools {

	/**
	 * 把字符串写入文件,覆盖原有内容;所在目录不存在时先创建
	 */
	public static void writeFile(String content, String path) throws IOException {
		File file = new File(path);
		// getParentFile is null for a bare name such as "a.txt", which is then written to the
		// working directory.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(content.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	/**
	 * 读取整个文本文件为字符串
	 */
	public static String file2String(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * 目录不存在时创建(包括上级目录)
	 */
	public static void createFolderNoExist(String path) {
		File folder = new File(path);
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}

	/**
	 * 去掉文件名,只保留目录部分(含最后的分隔符),如 /a/b/c.txt 得到 /a/b/
	 */
	public static String removeFileName(String path) {
		// Both kinds of slash are checked, so Windows and Unix paths both work. With no slash, pos
		// is -1, so removeFileName gives "" and removePath gives the whole string.
		int pos = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		return path.substring(0, pos + 1);
	}

	/**
	 * 去掉目录部分,只保留文件名,如 /a/b/c.txt 得到 c.txt
	 */
	public static String removePath(String path) {
		int pos = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		return path.substring(pos + 1);
	}

	/**
	 * 文件是否存在
	 */
	public static boolean isFileExisted(String path) {
		// Also true for a folder, not only for a file.
		return new File(path).exists();
	}

	/**
	 * 把输入流的内容写成文件,写完后关闭输入流
	 */
	public static void makeFileByInputStream(String path, InputStream in) throws IOException {
		// Unlike writeFile, this does not create folders, so the parent folder must already exist.
		OutputStream out = new FileOutputStream(path);
		try {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			out.close();
			// The input is closed even when writing fails, so the caller must not use the stream
			// afterwards.
			in.close();
		}
	}
}
