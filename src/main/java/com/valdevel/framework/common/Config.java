package com.valdevel.framework.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Config {
	
	//登陆用户信息KEY
	public static final String LOGIN_USER_KEY = "login_user_key";
	
	//用户资源(权限)信息KEY 
	public static final String USER_RESOURCE_KEY = "user_resource_key";
	
	//验证码
	public static final String RANDOM_CODE_VALID = "random_code_valid";
	
	//文档session
	public static final String DOC_SESSION_KEY = "doc_session_key";
	
	//程序内部使用编码UTF-8
	public static final String SYSTEM_UTF8 = "UTF-8";

	//程序内部使用编码GB2312
	public static final String SYSTEM_GB2312 = "GB2312";
	
	//文档--未确认状态标志
	public static final int DOC_STATUS_FLAG_INIT = 0;
	
	//文档--已确认状态标志
	public static final int DOC_STATUS_FLAG_CONFIRM = 1;
	
    //eXtremeTable 的每页显示记录数
	public static final String REQUEST_EXTREMETABLE_PAGE_SIZE_PARAM = "ec_crd";
	
    //eXtremeTable 的当前页
	public static final String REQUEST_EXTREMETABLE_CURRENT_PAGE_PARAM = "ec_p";
	
	// 后台实际获得的条目数key 
	public static final String REAL_TOTAL_COUNT = "real_Total_Count";
	
	// 面板中被选中项的pk 
	public static final String SELECT_PK_KEY = "selectItemPk";
	
	//最大文件上传大小(50M)
	public final static int maxUploadFileSize = 50000000;
	//允许上传文件格式
	public final static String allowFileExt = ".*";
	
	//日期的全格式
	public final static String DATE_ALL = "yyyy-MM-dd HH:mm:ss";
	// 时间到数字
	public final static String DATE_TO_NUMBER = "yyyyMMddHHmmss";

    // 上次生成主键所用的时间(毫秒)
    private static long lastPkTime = 0;

    /**
     * Returns the prefix followed by 17 digits of local time down to the millisecond. Each call
     * takes a later millisecond than the call before, so no two calls return the same value.
     */
    public static synchronized String getUniquePk(String prefix){
    	lastPkTime = Math.max(System.currentTimeMillis(), lastPkTime+1);
    	return prefix+new SimpleDateFormat(DATE_TO_NUMBER+"SSS").format(new Date(lastPkTime));
    }

}
