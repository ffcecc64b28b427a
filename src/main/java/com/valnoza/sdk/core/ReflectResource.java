package com.valnoza.sdk.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Looks up layouts, views and pictures by name in the resource apk (its Resources and package
 * name). A name the apk lacks (or every name, when the apk could not be loaded) is taken from
 * the host app, whose context the first getResApkLayoutView call gives.
 */
public class ReflectResource {
	private final Resources res;
	private final String apkPackageName;
	private Context hostContext;

	public ReflectResource(Resources res, String apkPackageName) {
		this.res = res;
		this.apkPackageName = apkPackageName;
	}

	private int apkId(String name, String type) {
		if (res == null) {
			return 0;
		}
		try {
			return res.getIdentifier(name, type, apkPackageName);
		} catch (Exception e) {
			return 0;
		}
	}

	private int hostId(String name, String type) {
		if (hostContext == null) {
			return 0;
		}
		return hostContext.getResources().getIdentifier(name, type, hostContext.getPackageName());
	}

	public View getResApkLayoutView(Context context, String layoutName) {
		if (hostContext == null) {
			hostContext = context;
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		int id = apkId(layoutName, "layout");
		if (id != 0) {
			XmlResourceParser parser = res.getLayout(id);
			try {
				return inflater.inflate(parser, null);
			} finally {
				parser.close();
			}
		}
		id = hostId(layoutName, "layout");
		if (id != 0) {
			return inflater.inflate(id, null);
		}
		return null;
	}

	public int getResApkWidgetViewID(String widgetName) {
		int id = apkId(widgetName, "id");
		return id != 0 ? id : hostId(widgetName, "id");
	}

	public View getResApkWidgetView(View view, String widgetName) {
		int id = getResApkWidgetViewID(widgetName);
		return id == 0 ? null : view.findViewById(id);
	}

	@SuppressWarnings("deprecation")
	public Drawable getResApkDrawable(String drawableName) {
		int id = apkId(drawableName, "drawable");
		if (id != 0) {
			return res.getDrawable(id);
		}
		id = hostId(drawableName, "drawable");
		return id == 0 ? null : hostContext.getResources().getDrawable(id);
	}
}
