/*
 * Base Handler for activities that turns network failure codes into a long Toast plus a subclass
 * callback. handleMessage maps what values 5, 7, 8 and 9 to no connection, stream exception,
 * request failure and timeout; any other code skips both steps. Each message is then also passed
 * to Handler.handleMessage.
 */
package com.normenex.haerbin.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normenex.haerbin.R;

public abstract class mHandler extends Handler {
	/**
	 * Supplies the Toast context and the string lookups, so it must be non-null whenever one of
	 * the four handled codes arrives.
	 */
	private Activity activity = null;

	/**
	 * The implicit no-argument Handler constructor binds this handler to the calling thread's
	 * Looper, so create it on the UI thread for the Toasts to appear there.
	 */
	public mHandler(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5: // 当前上网APN不存在或无法连接
			// The Toast is shown before the subclass callback runs, so the callback cannot
			// suppress it.
			Toast.makeText(activity, activity.getString(R.string.nonet),
					Toast.LENGTH_LONG).show();
			apn_notexist();
			break;

		case 7: // 网络服务异常，请求不到数据流
			Toast.makeText(activity, activity.getString(R.string.netexception),
					Toast.LENGTH_LONG).show();
			stream_exception();
			break;

		case 8: // 网络请求失败
			Toast.makeText(activity, activity.getString(R.string.netfailture),
					Toast.LENGTH_LONG).show();
			network_error();
			break;

		case 9: // 网络请求超时
			Toast.makeText(activity, activity.getString(R.string.timeout),
					Toast.LENGTH_LONG).show();
			request_timeout();
			break;
		}
		// Reached for every message, handled code or not.
		super.handleMessage(msg);
	}

	/**
	 * 服务器无数据响应回来
	 */
	public abstract void stream_exception();

	/**
	 * 网络连接或请求失败
	 */
	public abstract void network_error();

	/**
	 * 当前上网APN不存在或无法连接
	 */
	public abstract void apn_notexist();

	/**
	 * 网络请求超时
	 */
	public abstract void request_timeout();
}
