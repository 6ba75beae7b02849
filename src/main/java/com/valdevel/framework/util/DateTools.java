/*
 * Small date helpers: one formats a date with a pattern, the other takes the difference between
 * two dates.
 */
package com.valdevel.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateTools {

	/**
	 * 按格式把日期转为字符串,如 convertDateToStr(date, "yyyyMMddHHmmss")
	 */
	public static String convertDateToStr(Date date, String pattern) {
		// Creates a new SimpleDateFormat on every call, because that class keeps internal state
		// and cannot be shared between threads.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * 两个日期的差 date2 - date1,part 为 "dd" 时按天计算,不足一天的部分保留为小数;
	 * 其他 part 给出毫秒数。
	 */
	public static double dateDiff(String part, Date date1, Date date2) {
		double diff = date2.getTime() - date1.getTime();
		if ("dd".equals(part)) {
			// For example, dates 36 hours apart give 129600000 / 86400000 = 1.5. A date2 before
			// date1 gives a negative result.
			return diff / (24 * 60 * 60 * 1000);
		}
		return diff;
	}
}
