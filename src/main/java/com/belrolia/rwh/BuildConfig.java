package com.belrolia.rwh;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
