/*
 * Loads another APK's resources for the host: reflection creates a fresh AssetManager, points it
 * at the file path, and wraps it in a Resources object built with the host's display metrics and
 * configuration. Any exception is printed and the method returns null.
 */
package com.valnoza.sdk.core;

import android.content.Context;
import android.content.res.Resources;

import com.valnoza.sdk.util.L;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class GetOtherApkRes {
	public static Resources getResources(Context context,String path){
		Resources targetResource = null;
		File file = new File(path);
		// Existence is only logged; a missing file still goes on to the reflective calls.
		L.D("file.exists()"+file.exists());
		try {
			Class<?> assetMagCls = Class.forName("android.content.res.AssetManager");
			Object assetMag = assetMagCls.newInstance();
			//把apk路径加入到AssetManager中去
			Method addAssetPath = assetMagCls.getDeclaredMethod("addAssetPath", String.class);
			addAssetPath.invoke(assetMag, path);
			Class<Resources> resCls = Resources.class;
			Resources hostRes = context.getResources();
			// 用宿主的显示参数和配置构造目标 apk 的 Resources
			Constructor<Resources> constructor = resCls.getConstructor(assetMagCls, hostRes.getDisplayMetrics().getClass(), hostRes.getConfiguration().getClass());
			targetResource = constructor.newInstance(assetMag, hostRes.getDisplayMetrics(),hostRes.getConfiguration());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return targetResource;
	}
	
	
}
