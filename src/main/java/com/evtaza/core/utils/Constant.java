/*
 * Collects shared constants: the super-admin id, the data-permission filter key, and the business
 * error code that the catch-all exception handler writes. It also holds enums that map menu types,
 * schedule states and cloud providers to fixed int codes, read through getValue(). setCode builds
 * sequence codes from a type prefix, the short date from DateUtils and a four-digit counter.
 */
package com.evtaza.core.utils;

/**
 * 功能描述: 系统常量
 */
public class Constant {
	/** 超级管理员ID */
	public static final int SUPER_ADMIN = 1;
	/** 数据权限过滤 */
	public static final String SQL_FILTER = "sql_filter";
	/** 系统业务异常码 */
	public static final int RESPONSE_EXCEPTION_CODE = 1;

	/**
	 * 菜单类型
	 */
	public enum MenuType {
        /**
         * 目录
         */
    	CATALOG(0),
        /**
         * 菜单
         */
        MENU(1),
        /**
         * 按钮
         */
        BUTTON(2);

		private int value;

		MenuType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
	/**
	 * 定时任务状态
	 */
	public enum ScheduleStatus {
        /**
         * 正常
         */
        NORMAL(0),
        /**
         * 暂停
         */
    	PAUSE(1);

		private int value;

		ScheduleStatus(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * 云服务商
	 */
	public enum CloudService {
        /**
         * 七牛云
         */
        QINIU(1),
        /**
         * 阿里云
         */
        ALIYUN(2),
        /**
         * 腾讯云
         */
        QCLOUD(3);

		private int value;

		CloudService(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

    public static  String DJ    ="DJ";
    public static  String CY    ="CY";
    public static  String ZY    ="ZY";
    public static  String JC    ="JC";
    public static  String BJ    ="BJ";
    public static  String HT    ="HT";
    public static  String JS    ="JS";
    public static  String RK    ="RK";
    public static  String JY    ="JY";
    public static  String FJ    ="FJ";
    public static  String ZD    ="ZD";
    public static  String ZZ    ="ZZ";
    public static  String TD    ="TD";
    public static  String TZ    ="TZ";
    public static  String FD    ="FD";
    public static  String FS    ="FS";
    public static  String FZ    ="FZ";
    public static  String PW    ="PW";
    public static  String TJ    ="TJ";
    public static  String SK    ="SK";
    
    
    /**
     * 生成编号: 类型前缀 + 日期 + 四位序号, 序号取自旧编号第8到12位并加一
     */
    public static String setCode(String type,String oldCode){
        // Starts at 1, so a null or empty oldCode produces counter 0001.
        Integer codenew =1;
        if(oldCode!=null&&!oldCode.equals("")){
            // Reads characters 8 to 11 of oldCode as the previous counter; if they are 0041, the
            // new counter is 42. An oldCode shorter than 12 characters throws
            // StringIndexOutOfBoundsException, and non-digit characters throw
            // NumberFormatException.
            codenew =codenew+Integer.parseInt(oldCode.substring(8,12));
        }
        // Pads to at least four digits, so 42 becomes 0042; a counter past 9999 keeps all five
        // digits, as in 10000.
        String countnew = String.format("%04d", codenew);
        return type+ DateUtils.getDateShort()+countnew;
    }

}
