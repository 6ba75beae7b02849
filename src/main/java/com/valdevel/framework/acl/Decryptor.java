/*
 * Reads the saved license key and checks its RSA signature against the built-in public key, giving
 * back the signed plain text. getKey only loads and trims the text in the conf folder's
 * license.txt. restoreKey splits that text, decodes both halves and verifies the first half with
 * SHA256withRSA. Both methods turn every failure into null, so a caller treats null as "no valid
 * license".
 */
package com.valdevel.framework.acl;

import com.valdevel.framework.ValdeVelProduct;
import com.valdevel.framework.util.FileTools;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * 注册码的读取与校验.
 * 注册码的格式为 Base64(明文) + "." + Base64(签名),签名为对明文 UTF-8 字节的 SHA256withRSA 签名,
 * 只用下面内置的公钥校验;对应的私钥不在本系统中。
 */
public class Decryptor {

	/** 校验签名用的 RSA 公钥(X.509,Base64) */
	private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAsdYzf93tqv3a3x5jFFgI6SCtuZEsWwenuSvVHnGKQGXYeS4sTf+f35yRE+5tDKJZm7n5BEjKHF6UQ9UNgaNm4USIotNSGBmadlt18GK1e3zNGHP/3EL+N6kguCANoVG9mGky5V5ArBfiz95LVic5NPKi3aUncNKDlpZuD3dIGL6HC1FPrHO/mHJogpLxMPItqt2tQ6rdGgIE3dQfGDkO4IO1wGKsS+eUojoHfwnbkDH4rxK/U960QB7S2svpK8bNDTVQLgDJx6WtWR175u7axs738q4BaGRdSLgjIAhLDoJmZbptbQzR7PDyzTkjsp7nB5Z3ynK0bTwL2om9iUwLlQIDAQAB";

	/**
	 * 读取 LoginAction.regSystem 写入的注册码文件 conf/license.txt,去掉首尾空白;文件不存在或读取失败时返回 null
	 */
	public static String getKey() {
		try {
			String path = ValdeVelProduct.getConfPath() + "license.txt";
			// A missing file is an expected case and gives null without throwing.
			if (!FileTools.isFileExisted(path)) {
				return null;
			}
			return FileTools.file2String(path).trim();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 校验注册码的签名并返回其明文;格式不对或签名不符时返回 null
	 */
	public String restoreKey(String key) {
		try {
			// Exactly one dot is required, so a key with no dot or with extra dots gives null. A
			// null key throws inside the try and also ends as null.
			String[] parts = key.trim().split("\\.");
			if (parts.length != 2) {
				return null;
			}
			byte[] clear = Base64.getDecoder().decode(parts[0]);
			byte[] sign = Base64.getDecoder().decode(parts[1]);
			// The public key is parsed again on every call; nothing is cached between calls.
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
			Signature verifier = Signature.getInstance("SHA256withRSA");
			verifier.initVerify(publicKey);
			verifier.update(clear);
			if (!verifier.verify(sign)) {
				return null;
			}
			// The plain text is returned only after the signature matches, so an edited plain-text
			// half gives null.
			return new String(clear, StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}
}
