/*
 * Robolectric tests that drive TaskService through one start command and inspect what TaskManager
 * logs under the MyActivityManager tag. The start helper seeds one fake recent task, starts the
 * service with the given action, waits for logging, drains the main looper and returns the log
 * entries. The clean action is expected to produce exactly one NoSuchMethodException entry and no
 * toast; any other action produces no entries.
 */
package com.belrolia.rwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RecentTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskServiceTest {
	private List<LogItem> start(String action) throws Exception {

		Context ctx = RuntimeEnvironment.getApplication();
		RecentTaskInfo task = new RecentTaskInfo();
		// Seeds the shadow ActivityManager with a single recent task, id 7, whose base component
		// belongs to com.other.
		task.persistentId = 7;
		task.baseIntent = new Intent().setComponent(new ComponentName("com.other", "com.other.Main"));
		shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setRecentTasks(Collections.singletonList(task));

		Robolectric.buildService(TaskService.class, new Intent(action)).create().startCommand(0, 1);

		// Waits at most 20 × 50 ms = 1 s for the first entry; for an ignored action the loop
		// simply runs out.
		for (int i = 0; i < 20 && ShadowLog.getLogsForTag("MyActivityManager").isEmpty(); i++) {
			Thread.sleep(50);
		}

		// The extra sleep and then idling the main looper let any work posted to the main Handler,
		// such as a toast, run before the results are checked.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();

		return ShadowLog.getLogsForTag("MyActivityManager");
	}

	@Test
	public void cleanRequestReachesTaskManager() throws Exception {

		List<LogItem> logs = start(RwhAction.ACTION_CLEAN_RECENT_APPS);

		// SDK 35 has no removeTask(int, int): nothing is removed and no toast is shown
		assertEquals(1, logs.size());
		assertTrue(logs.get(0).throwable instanceof NoSuchMethodException);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void otherActionIsIgnored() throws Exception {

		assertTrue(start("com.other.ACTION").isEmpty());
	}
}
