/*
 * Central constants for the local SQLite file location and the server endpoints the app calls.
 * Every value is a static final computed when the class first loads, so DATAPATH and SQLFILE_PATH
 * keep the external storage root reported at that moment. APPCITY is concatenated into several
 * request URLs, so changing it retargets the recommendation, list and update requests together.
 */
package com.normenex.haerbin.tools;

import android.os.Environment;

import com.normenex.haerbin.manager.NormenexApplication;

public class StringValue {


	public static final String SQLITE_NAME = "4313.guide.v15.15.15.sqlite";
	/**
	 * Resolved from Environment.getExternalStorageDirectory() once at class load; files placed
	 * under this path sit outside the app's private storage.
	 */
	public static final String DATAPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/LvrenData/4313";
	/**
	 * Joins the two values above with a slash, giving <external
	 * root>/LvrenData/4313/4313.guide.v15.15.15.sqlite.
	 */
	public static final String SQLFILE_PATH =  DATAPATH +"/"+ SQLITE_NAME;
	/**
	 * Sent as the appname query parameter in HOME_RECOMMENDURL, HOME_COMMONURL and updateUrl.
	 */
	public static final String APPCITY = "haerbin";


////////////////////////////////////	首页URL部分	////////////////////////////////////

	/** 首页推荐URL */
	public static final String HOME_RECOMMENDURL = "http://www.cityguide.example/index.php?act=guideapi.getArticleTopList&appname="+APPCITY+"&platform=ios&version=2.2";
	/** 首页列表URL */
	public static final String HOME_COMMONURL = "http://www.cityguide.example/index.php?act=guideapi.getArticleList&platform=ios&version=2.2&appname="+APPCITY+"&page=1";
	
////////////////////////////////////	更多部分	////////////////////////////////////
	/** 更多推荐应用接口 */
	public static final String MORE_APPINFOSURL = "http://www.cityguide.example/index.php?act=guideapi.getMoreNewApps";
	
////////////////////////////////////	工具部分	////////////////////////////////////
	/** 工具--获取汇率*/
	public static final String TOOLS_CURRENCYCONVERTERURL ="http://www.cityguide.example/index.php?act=guideapi.getExchangeRate";
	/** 工具--意见提交 */
	public static final String TOOLS_SUBMITIDEARURL = "http://www.cityguide.example/guideapi/submitFeedback";
	/** 工具--天气查询*/
	public static final String TOOLS_WEATHERURL ="http://www.cityguide.example/index.php?act=guideapi.getWeather&key=101050101";
	
	/**
	 * Built once at class load from NormenexApplication.getInstance(), so the application instance
	 * must exist before StringValue is first touched, and a later appVersion change is never seen.
	 */
	public static final String updateUrl = "http://www.cityguide.example/index.php?act=guideapi.checkAppUpdate&appname="+APPCITY+"&platform=android&version="
			+ NormenexApplication.getInstance().appVersion;

}
