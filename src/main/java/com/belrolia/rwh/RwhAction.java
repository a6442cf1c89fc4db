/*
 * Shared string constants: an intent action name, plus the package and class names of a service.
 */
package com.belrolia.rwh;

public interface RwhAction {
	public static final String ACTION_CLEAN_RECENT_APPS = "com.belrolia.rwh.ACTION_CLEAN_RECENT_APPS";
	public static final String RWH_PKG = "com.belrolia.rwh";
	public static final String RWH_SRV_CLAZZ = "com.belrolia.rwh.TaskService";
}
