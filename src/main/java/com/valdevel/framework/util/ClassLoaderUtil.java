/*
 * Resolves paths relative to the classpath root, which it finds through this class's own .class
 * file, so code can reach folders outside classes.
 */
package com.valdevel.framework.util;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 以类路径根目录为基准定位资源
 */
public class ClassLoaderUtil {

	/**
	 * 把相对路径按类路径根目录(本类所在的 classes 目录)解析为 URL,可以含 "../"。
	 * 例:classes 在 /app/WEB-INF/classes/ 时,"../../" 得到 file:/app/,"../../conf/" 得到 file:/app/conf/。
	 * The resource need not exist.
	 */
	public static URL getExtendResource(String relativePath) throws MalformedURLException {
		// For this class the resource name is com/valdevel/framework/util/ClassLoaderUtil.class.
		// Cutting that many characters off the end of its URL leaves the root folder with its
		// trailing slash.
		String classFile = ClassLoaderUtil.class.getName().replace('.', '/') + ".class";
		String classUrl = ClassLoaderUtil.class.getClassLoader().getResource(classFile).toString();
		// 去掉包路径和类文件名,得到类路径根目录
		URL root = new URL(classUrl.substring(0, classUrl.length() - classFile.length()));
		return new URL(root, relativePath);
	}
}
