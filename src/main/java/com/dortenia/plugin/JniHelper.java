/*
 * Loads the rkplugin native library when the class initializes, then checks once through native
 * init whether the device is supported and caches that answer for later calls.
 */
package com.dortenia.plugin;

import android.util.Log;

public class JniHelper {
	private static JniHelper instance;
	static {
		System.loadLibrary("rkplugin");
		instance = new JniHelper();
	}

	private native boolean nativeInit(String pluginKey, Integer pluginType);

	private native int nativeGetId(String pluginKey, Integer pluginType);

	/**
	 * 0 means not yet checked, 1 means native init succeeded and -1 means it failed; once set,
	 * neither result is checked again.
	 */
	private static int state = 0;
	private static final Integer pluginType = 2;

	private boolean initPlugin(String pluginKey) {
		return nativeInit(pluginKey, pluginType);
	}

	private int queryId(String pluginKey) {
		return nativeGetId(pluginKey, pluginType);
	}

	public static boolean isRockchip() {
		if (state > 0)
			return true;
		if (state < 0) {
			Log.e("JniHelper", "not RK not");
			return false;
		}

		String defaultPluginPkg = "com.dortenia.common";
		if (instance == null) {
			instance = new JniHelper();
		}
		boolean ret = instance.nativeInit(defaultPluginPkg, pluginType);
		if (ret) {
			state = 1;
		} else {
			state = -1;
			Log.e("JniHelper", "not RK");
		}
		return ret;
	}
}
