/*
 * Robolectric tests for PrefUtils: typed setters and getters keyed by a string resource id,
 * string-to-number getters that fall back to a default, defaults for a null Context, and removal
 * of a key.
 */
package com.belrolia.rwh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilsTest {
	/**
	 * Every typed value below is written under this one key, each overwriting the last.
	 */
	private static final int KEY = R.string._app_cleaned;
	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void valuesRoundTripThroughResourceIds() {

		PrefUtils.setBoolean(mContext, KEY, true);
		assertTrue(PrefUtils.getBoolean(mContext, KEY, false));
		PrefUtils.setInt(mContext, KEY, 3);
		assertEquals(3, PrefUtils.getInt(mContext, KEY, 0));
		PrefUtils.setLong(mContext, KEY, 4L);
		assertEquals(4L, PrefUtils.getLong(mContext, KEY, 0L));
		PrefUtils.setFloat(mContext, KEY, 1.5f);
		assertEquals(1.5f, PrefUtils.getFloat(mContext, KEY, 0f), 0f);
		PrefUtils.setString(mContext, KEY, "v");
		// Reading back with the resolved key text shows that the id-based setter stores under
		// mContext.getString(KEY).
		assertEquals("v", PrefUtils.getString(mContext, mContext.getString(KEY), null));
	}

	@Test
	public void str2NumberFallsBackOnNonNumber() {

		PrefUtils.setString(mContext, KEY, "12");
		assertEquals(12, PrefUtils.getStr2Int(mContext, KEY, 5));
		PrefUtils.setString(mContext, KEY, "x");
		// "x" is not a number, so the default 5 comes back instead of an exception.
		assertEquals(5, PrefUtils.getStr2Int(mContext, KEY, 5));
		// The same non-numeric "x" also makes the long variant return its default of 6.
		assertEquals(6L, PrefUtils.getStr2Long(mContext, KEY, 6L));
	}

	@Test
	public void nullContextGivesDefault() {

		// With no Context there are no preferences to read, so the given default is returned.
		assertEquals("d", PrefUtils.getString(null, "k", "d"));
		assertEquals(2, PrefUtils.getInt(null, "k", 2));
	}

	@Test
	public void clearPrefRemovesKey() {

		PrefUtils.setString(mContext, "k", "v");
		PrefUtils.clearPref(mContext, "k");
		assertEquals("d", PrefUtils.getString(mContext, "k", "d"));
	}
}
