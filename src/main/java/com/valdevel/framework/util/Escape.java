/*
 * Decodes JavaScript escape() output in one left-to-right pass. isHex guards every parse, so a
 * malformed escape is copied as-is instead of throwing.
 */
package com.valdevel.framework.util;

/**
 * 与 JavaScript 的 escape/unescape 相同的编码规则
 */
public class Escape {

	/**
	 * 同 JavaScript 的 unescape:"%uXXXX" 还原为该 Unicode 字符,"%XX" 还原为编码为 XX 的字符,
	 * 其余字符(包括不成对的 "%")原样保留。例:"a%20b%u4E2D" 得到 "a b中"。
	 */
	public static String unescape(String src) {
		StringBuffer sb = new StringBuffer(src.length());
		int i = 0;
		while (i < src.length()) {
			char c = src.charAt(i);
			if (c == '%') {
				// The %u form is tried first. "u" is not a hex digit, so "%u" followed by four
				// digits could never match the two-digit form.
				if (i + 1 < src.length() && src.charAt(i + 1) == 'u' && isHex(src, i + 2, 4)) {
					sb.append((char) Integer.parseInt(src.substring(i + 2, i + 6), 16));
					i += 6;
					continue;
				}
				if (isHex(src, i + 1, 2)) {
					sb.append((char) Integer.parseInt(src.substring(i + 1, i + 3), 16));
					i += 3;
					continue;
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	private static boolean isHex(String src, int start, int count) {
		// Running past the end counts as not hex, so "100%" and "%4" stay as they are.
		if (start + count > src.length()) {
			return false;
		}
		for (int i = start; i < start + count; i++) {
			if (Character.digit(src.charAt(i), 16) < 0) {
				return false;
			}
		}
		return true;
	}
}
