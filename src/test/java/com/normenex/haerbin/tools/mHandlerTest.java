/*
 * Verifies that mHandler, built on an activity, turns message codes 5, 7, 8 and 9 into a toast of
 * a matching string resource plus a call to one overridable hook, and that code 6 does neither.
 */
package com.normenex.haerbin.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.normenex.haerbin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class mHandlerTest {

	@Test
	public void eachNetworkCodeToastsItsStringAndCallsItsHook() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		StringBuilder calls = new StringBuilder();
		// The anonymous subclass records which hook fires, so each code's dispatch can be checked.
		mHandler handler = new mHandler(activity) {
			public void stream_exception() { calls.append("stream"); }
			public void network_error() { calls.append("network"); }
			public void apn_notexist() { calls.append("apn"); }
			public void request_timeout() { calls.append("timeout"); }
		};
		// The three arrays line up by index: code 5 expects the nonet text and the apn hook.
		int[] codes = { 5, 7, 8, 9 };
		int[] texts = { R.string.nonet, R.string.netexception, R.string.netfailture, R.string.timeout };
		String[] hooks = { "apn", "stream", "network", "timeout" };
		for (int i = 0; i < codes.length; i++) {
			calls.setLength(0);
			handler.sendEmptyMessage(codes[i]);
			// Runs the queued message on the main looper before checking.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(activity.getString(texts[i]), ShadowToast.getTextOfLatestToast());
			assertEquals(hooks[i], calls.toString());
		}
		calls.setLength(0);
		handler.sendEmptyMessage(6);
		shadowOf(Looper.getMainLooper()).idle();
		// The count is still four from the loop, so code 6 showed no toast.
		assertEquals(4, ShadowToast.shownToastCount());
		assertEquals("", calls.toString());
	}
}
