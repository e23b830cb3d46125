package com.evtaza.core.utils;

/**
 * 功能描述: 配置常量
 */
public class ConfigConstant {
	/**
	 * 云存储配置
	 */
	public final static String CLOUD_STORAGE_CONFIG_KEY = "CLOUD_STORAGE_CONFIG_KEY";
}
