/*
 * One helper that round-trips a string through a named charset. An unknown charset name throws
 * UnsupportedEncodingException.
 */
package com.valdevel.framework.util;

import java.io.UnsupportedEncodingException;

/**
 * 字符编码工具类
 */
public class EncodingTools {

	/**
	 * 把字符串按指定编码转一遍:先编码为该字符集的字节再解码回来,该字符集不能表示的字符变为 "?"。
	 * 用于邮件正文和附件名,使其内容与邮件声明的字符集一致。
	 */
	public static String toEncoding(String str, String encoding) throws UnsupportedEncodingException {
		return new String(str.getBytes(encoding), encoding);
	}
}
