/*
 * Hashes a password string to the lowercase hex MD5 text used when storing and comparing
 * passwords.
 */
package com.valdevel.framework.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密,用于保存和校验用户密码
 */
public class Md5Encrypt {

	/**
	 * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex digits, the same text MySQL's
	 * md5() gives.
	 */
	public String Encrypt(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < digest.length; i++) {
				// OR-ing with 0x100 forces three hex digits, so a leading zero survives: byte 0x0a
				// gives "10a", and substring(1) keeps "0a".
				sb.append(Integer.toHexString((digest[i] & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this path is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
