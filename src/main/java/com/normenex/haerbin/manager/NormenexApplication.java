/*
 * Exposes the running application through a static accessor and, in onCreate, records the
 * installed version name for other code to read.
 */
package com.normenex.haerbin.manager;

import android.app.Application;
import android.content.pm.PackageManager;

public class NormenexApplication extends Application {
	private static NormenexApplication instance;

	/** 当前安装的版本名 */
	public String appVersion;

	/**
	 * Returns null until onCreate has run.
	 */
	public static NormenexApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
