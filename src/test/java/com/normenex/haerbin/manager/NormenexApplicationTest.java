/*
 * Checks under Robolectric that the app starts as NormenexApplication and that
 * StringValue.updateUrl ends with the version parameter 1.0.
 */
package com.normenex.haerbin.manager;

import static org.junit.Assert.assertTrue;

import com.normenex.haerbin.tools.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormenexApplicationTest {

	@Test
	public void startsWithManifestVersionInUpdateUrl() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof NormenexApplication);
		// The URL itself is the failure message, so a mismatch shows its actual value.
		assertTrue(StringValue.updateUrl, StringValue.updateUrl.endsWith("&version=1.0"));
	}
}
