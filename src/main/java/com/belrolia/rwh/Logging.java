/*
 * Thin wrappers over Android logging: formatted messages go to the error log under one tag, and
 * Cursor rows can be dumped column by column.
 */
package com.belrolia.rwh;

import android.database.Cursor;
import android.util.Log;

public class Logging {
	public static void e(String text, Object ... objs) {

		Log.e("RWH", String.format(text, objs));
	}

	public static void e(Throwable e) {

		e.printStackTrace();
	}

	public static void dump(Cursor c) {

		if (c != null && c.moveToFirst()) {

			do {
				int count = c.getColumnCount();
				e(" cursor: %s/%s", count, c.toString());

				for (int i = 0; i < count; i++) {
					e("  %s: %s", c.getColumnName(i), c.getString(i));
				}
			} while (c.moveToNext());

			// Rewinds so the caller gets the cursor back on its first row.
			c.moveToFirst();
		}
	}
}
