/*
 * Started service that passes itself and a main-thread Handler to TaskManager.clean when the start
 * intent carries the clean-recent-apps action, and ignores any other or null intent.
 */
package com.belrolia.rwh;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class TaskService extends Service {
	private Handler mHandler;

	@Override
	public void onCreate() {

		super.onCreate();
		mHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (intent != null && RwhAction.ACTION_CLEAN_RECENT_APPS.equals(intent.getAction())) {
			TaskManager.clean(this, mHandler);
		}

		// Not sticky: if the process is killed, the system will not restart this service with a
		// null intent.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}
}
