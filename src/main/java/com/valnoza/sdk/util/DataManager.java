package com.valnoza.sdk.util;

import android.os.Environment;

/**
 * Settings of the pay SDK. ResAPK is the file of the resource apk the pay screens take their
 * layouts and pictures from (system property "valnoza.sdk.resapk", by default valnoza/res.apk on
 * external storage). HOST is the SDK's pay server (system property "valnoza.sdk.url"); it is
 * empty when none is set, and then no request is made.
 */
public class DataManager {
	public static String ResAPK = System.getProperty("valnoza.sdk.resapk",
			Environment.getExternalStorageDirectory().getPath() + "/valnoza/res.apk");

	public static String HOST = System.getProperty("valnoza.sdk.url", "");

	/** game card denominations for a merchant */
	public static final String PATH_PLAY_NUMBER = "/gamecard/number";
}
