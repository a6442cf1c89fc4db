/*
 * Typed read and write helpers over the app's default SharedPreferences. Each type has a
 * String-key form and a resource-id form; the resource-id form looks the key up in string
 * resources and delegates to the String-key form. String-key getters return the default when the
 * context is null, and setters then do nothing. Writes go through commit(), so they are written
 * synchronously on the calling thread.
 */
package com.belrolia.rwh;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils {
	public static boolean getBoolean(Context ctx, String key, boolean def) {

		// The default stands when there is no context to read from.
		boolean ret = def;

		if (ctx != null) {
			ret = getDefaultSharedPreferences(ctx).getBoolean(key, def);
		}

		return ret;
	}

	/**
	 * Resource-id overloads call into the context before any null check, so they need a non-null
	 * context.
	 */
	public static boolean getBoolean(Context ctx, int strId, boolean def) {

		return getBoolean(ctx, ctx.getResources().getString(strId), def);
	}

	public static void setBoolean(Context ctx, String key, boolean newBoolean) {

		if (ctx != null) {
			// commit() blocks until the value is written; its success flag is dropped.
			getDefaultSharedPreferences(ctx).edit().putBoolean(key, newBoolean).commit();
		}
	}

	public static void setBoolean(Context ctx, int strId, boolean newBoolean) {

		setBoolean(ctx, ctx.getString(strId), newBoolean);
	}

	public static int getInt(Context ctx, String key, int def) {

		int ret = def;

		if (ctx != null) {
			ret = getDefaultSharedPreferences(ctx).getInt(key, def);
		}

		return ret;
	}

	/**
	 * Reads a preference stored as a string and parses it. For example, a stored "15" gives 15,
	 * and an absent key parses String.valueOf(def) back to def.
	 */
	public static int getStr2Int(Context ctx, int strId, int def) {

		int ret = def;

		try {
			ret = Integer.parseInt(getString(ctx, strId, String.valueOf(def)));
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return ret;
	}

	public static int getInt(Context ctx, int strId, int def) {

		return getInt(ctx, ctx.getResources().getString(strId), def);
	}

	public static void setInt(Context ctx, String key, int newInt) {

		if (ctx != null) {
			getDefaultSharedPreferences(ctx).edit().putInt(key, newInt).commit();
		}
	}

	public static void setInt(Context ctx, int strId, int newInt) {

		setInt(ctx, ctx.getString(strId), newInt);
	}

	public static long getLong(Context ctx, String key, long def) {

		long ret = def;

		if (ctx != null) {
			ret = getDefaultSharedPreferences(ctx).getLong(key, def);
		}

		return ret;
	}

	/**
	 * Long counterpart of getStr2Int, with the same fallback to def.
	 */
	public static long getStr2Long(Context ctx, int strId, long def) {

		long ret = def;

		try {
			ret = Long.parseLong(getString(ctx, strId, String.valueOf(def)));
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return ret;
	}

	public static long getLong(Context ctx, int strId, long def) {

		return getLong(ctx, ctx.getResources().getString(strId), def);
	}

	public static void setLong(Context ctx, String key, long newLong) {

		if (ctx != null) {
			getDefaultSharedPreferences(ctx).edit().putLong(key, newLong).commit();
		}
	}

	public static void setLong(Context ctx, int strId, long newLong) {

		setLong(ctx, ctx.getString(strId), newLong);
	}

	public static float getFloat(Context ctx, String key, float def) {

		float ret = def;

		if (ctx != null) {
			ret = getDefaultSharedPreferences(ctx).getFloat(key, def);
		}

		return ret;
	}

	public static float getFloat(Context ctx, int strId, float def) {

		return getFloat(ctx, ctx.getResources().getString(strId), def);
	}

	public static void setFloat(Context ctx, String key, float newFloat) {

		if (ctx != null) {
			getDefaultSharedPreferences(ctx).edit().putFloat(key, newFloat).commit();
		}
	}

	public static void setFloat(Context ctx, int strId, float newFloat) {

		setFloat(ctx, ctx.getString(strId), newFloat);
	}

	public static String getString(Context ctx, String key, String def) {

		String ret = def;

		if (ctx != null) {
			ret = getDefaultSharedPreferences(ctx).getString(key, def);
		}

		return ret;
	}

	public static String getString(Context ctx, int strId, String def) {

		return getString(ctx, ctx.getResources().getString(strId), def);
	}

	public static void setString(Context ctx, String key, String newString) {

		if (ctx != null) {
			getDefaultSharedPreferences(ctx).edit().putString(key, newString).commit();
		}
	}

	public static void setString(Context ctx, int strId, String newString) {

		setString(ctx, ctx.getString(strId), newString);
	}

	/**
	 * Needs a non-null context, since this method has no guard like the setters do.
	 */
	public static void clearPref(Context ctx, String key) {

		getDefaultSharedPreferences(ctx).edit().remove(key).commit();
	}

	/**
	 * The deprecation warning is suppressed here so that every accessor shares this single lookup.
	 */
	@SuppressWarnings("deprecation")
	private static SharedPreferences getDefaultSharedPreferences(Context ctx) {

		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}
}
