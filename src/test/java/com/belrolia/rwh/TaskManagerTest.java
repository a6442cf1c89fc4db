/*
 * Checks that TaskManager.forcestop skips a null package and the app's own package but force-stops
 * another one, as recorded by Robolectric's ActivityManager shadow.
 */
package com.belrolia.rwh;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {
	@Test
	public void forcestopStopsOnlyAnotherPackage() throws Exception {

		Context ctx = RuntimeEnvironment.getApplication();
		ShadowActivityManager am = shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE));

		TaskManager.forcestop(ctx, null);
		TaskManager.forcestop(ctx, ctx.getPackageName());
		TaskManager.forcestop(ctx, "com.other");

		// The stop is awaited rather than assumed done on return: this polls up to 100 times at 50
		// ms, about 5 s, and leaves as soon as it is seen.
		for (int i = 0; i < 100 && !am.isPackageForceStopped("com.other"); i++) {
			Thread.sleep(50);
		}

		assertTrue(am.isPackageForceStopped("com.other"));
		// The app's own package must still be untouched after the other stop has landed.
		assertFalse(am.isPackageForceStopped(ctx.getPackageName()));
	}
}
