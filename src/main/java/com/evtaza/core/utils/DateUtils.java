/*
 * Formats the current date, in the default time zone, as a six-digit yyMMdd string.
 */
package com.evtaza.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能描述: 日期工具类
 */
public class DateUtils {

	/**
	 * 功能描述: 当天日期, 格式yyMMdd
	 */
	public static String getDateShort() {
		return new SimpleDateFormat("yyMMdd").format(new Date());
	}
}
