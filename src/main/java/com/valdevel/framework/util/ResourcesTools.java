package com.valdevel.framework.util;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 资源国际化工具类
 *
 */
public class ResourcesTools {
	
	private static Log log = LogFactory.getLog(ResourcesTools.class);
	
	/**
	 * default message_resources key value
	 * 默认国际化资源文件（classes/org/apache/struts/action/MESSAGE.properties）
	 * @param key
	 * @return
	 */
	public static String getDefaultMessage(String key){
		// Uses the default locale. A missing key throws MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle("org.apache.struts.action.MESSAGE");
		String message = bundle.getString(key);
		return message;
	}
	
	/**
	 * 获取指定国际化资源文件kay对应的value
	 * @param fileKey 国际化文件key
	 * @param key message_resources key
	 * @return
	 */
	public static String getMessage(String fileKey,String key){
		ResourceBundle bundle = null;
		// A null or empty fileKey falls back to the default message bundle.
		if(StringTools.isNotEmpty(fileKey)){
			bundle = ResourceBundle.getBundle(fileKey);
		}else{
			bundle = ResourceBundle.getBundle("org.apache.struts.action.MESSAGE");
		}
		String message = bundle.getString(key);
		return message;
	}

	
	/**
	 * 获取配置文件options.properties中对应的value
	 * @param key
	 * @return
	 */
	public static String getOptionsMessage(String key){
		return getMessage("options",key);
	}
	
	/**
	 * String类型转换Boolean类型
	 * String to boolean (1, true, yes => true, 0, false, no => false, else => false)
	 * @param value String 类型
	 * @return boolean 类型
	 */
	public static boolean convertToBoolean(String value) {
		// Any unrecognised text gives false, the same as "0", "no" or "false". Matching ignores
		// case.
		if (value == null) {
			return false;
		}
		String mes = value.toLowerCase();
		if (mes.equals("1") || mes.equals("yes") || mes.equals("true")) {
			return true;
		} else if (mes.equals("0") || mes.equals("no") || mes.equals("false")) {
			return false;
		} else {
			return false;
		}
	}
	
	/**
	 * String类型转换Boolean类型
	 * String to boolean (1, true, yes => true, 0, false, no => false, else => default)
	 * @param value String 类型
	 * @param defaultValue 默认返回的boolean 类型
	 * @return boolean 类型
	 */
	public static boolean convertToBoolean(String value, boolean defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		String mes = value.toLowerCase();
		if (mes.equals("1") || mes.equals("yes") || mes.equals("true")) {
			return true;
		} else if (mes.equals("0") || mes.equals("no") || mes.equals("false")) {
			return false;
		} else {
			return defaultValue;
		}
	}
	
	/**
	 * String 类型转换Integer 类型
	 * @param value String 类型
	 * @return Integer 类型
	 */
	public static Integer convertToInteger(String value) throws Exception {
		if (value == null) {
			return null;
		}
		Integer o;
		try {
			// A null input returns null. Surrounding spaces or values outside the int range fail
			// and are rethrown.
			o = Integer.valueOf(value);
		} catch (Exception e) {
			log.error("error fomart String to Integer, the message = " + value);
			throw new Exception("error fomart String to Integer, the message = " + value);
		}
		return o;

	}
	
	/**
	 * String 类型替换,replaceAll
	 * @param message String 类型
	 * @param key String 类型
	 * @param replacement String 类型
	 * @return String 类型
	 */
	public static String replaceMessage(String message, String key, String replacement) {
		if(StringTools.isEmpty(message)){
			return null;
		}
		if(StringTools.isEmpty(key)){
			return message;
		}
		if(StringTools.isEmpty(replacement)){
			return message;
		}
		// key is used as a regular expression, and "$" or "\" in replacement are special. An empty
		// message returns null, not the message.
		return message.replaceAll(key, replacement);
	}
	
	

}
