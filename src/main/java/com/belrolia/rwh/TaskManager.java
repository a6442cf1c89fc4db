/*
 * Clears the recent-tasks list by reaching hidden ActivityManager methods through reflection. The
 * constructor resolves removeTask(int, int) once. clearRecentTasks fetches up to 1000 recent tasks
 * and removes each one, counting the successes. The static clean and forcestop entry points do
 * their work on a fresh background thread, and clean posts a count toast through the caller's
 * Handler.
 */
package com.belrolia.rwh;

import android.app.ActivityManager;
import android.app.ActivityManager.RecentTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.List;

public class TaskManager {
	private Context mContext;
	private ActivityManager mActivityManager;
	/**
	 * Stays null if the lookup fails; later invocations then throw and are caught as failures.
	 */
	private Method mRemoveTask;

	TaskManager(Context ctx) {

		mContext = ctx;

		try {
			Class<?> activityManagerClass = Class.forName("android.app.ActivityManager");

			mActivityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

			mRemoveTask = activityManagerClass.getMethod("removeTask", int.class, int.class);
			mRemoveTask.setAccessible(true);

		} catch (ClassNotFoundException e) {
			Log.i("MyActivityManager", "No Such Class Found Exception", e);
		} catch (Exception e) {
			Log.i("MyActivityManager", "General Exception occurred", e);
		}
	}

	/**
	 * Flag 2 means remove with flag 1 and then force-stop the package. The app's own tasks get
	 * flag 0 and are never force-stopped.
	 */
	private boolean removeTaskInner(RecentTaskInfo desc, int flags) {

		boolean ret = false;

		boolean forcestop = false;

		if (flags == 2) {
			flags = 1;
			forcestop = true;
		}

		try {
			String pkg = desc.baseIntent.getComponent().getPackageName();
			if (mContext.getPackageName().equals(pkg)) {
				flags = 0;
				forcestop = false;
			}

			Boolean res = (Boolean) mRemoveTask.invoke(mActivityManager, desc.persistentId, flags);

			if (forcestop) forcestop(pkg);

			Logging.e("clean " + pkg + " " + flags + " " + forcestop);

			// Unboxing a null result throws, which is caught and yields false.
			ret = res;

		} catch (Throwable t) {
			t.printStackTrace();
		}

		return ret;
	}

	private void forcestop(String pkg) {

		try {
			Method forceStopPackage = mActivityManager.getClass().getMethod("forceStopPackage", String.class);
			forceStopPackage.invoke(mActivityManager, pkg);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	final int clearRecentTasks() {

		int count = 0;

		// Upper bound on the tasks fetched; unavailable tasks are left out of the list.
		int iMax = 1000;
		int flags = ActivityManager.RECENT_IGNORE_UNAVAILABLE;

		List<RecentTaskInfo> list = mActivityManager.getRecentTasks(iMax, flags);
		int listSize = list.size();

		// Walks from the last entry to the first and passes flag 1, so no force-stop happens here.
		for (int i = listSize - 1; i >= 0; i--) {

			if (removeTask(list.get(i), 1)) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Any throwable from the inner call counts as a failed removal.
	 */
	private boolean removeTask(RecentTaskInfo desc, int flags) {

		boolean ret = false;

		try {
			ret = removeTaskInner(desc, flags);

		} catch (Throwable e) {
		}

		return ret;
	}

	@SuppressWarnings("unused")
	private void sendHomeIntent() {

		Intent homeintent = new Intent(Intent.ACTION_MAIN);
		homeintent.addCategory(Intent.CATEGORY_HOME);
		homeintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(homeintent);
	}

	public static void clean(final Context context, final Handler handler) {

		new Thread(new Runnable() {
			public void run() {

				TaskManager tm = new TaskManager(context);
				final int count = tm.clearRecentTasks();

				// The toast must run on the handler's thread. It is skipped when nothing was
				// removed or no handler was given.
				if (count != 0 && handler != null) {
					handler.post(new Runnable() {
						public void run() {
							Toast.makeText(context, context.getString(R.string._app_cleaned, count), Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}

	public static void forcestop(Context context, final String pkg) {

		// The app never force-stops itself, and null package names are ignored.
		if (pkg != null && !pkg.equals(context.getPackageName())) {
			new Thread(new Runnable() {
				public void run() {
					new TaskManager(context).forcestop(pkg);
				}
			}).start();
		}
	}
}
