/*
 * Turns raw network response strings into Gson-parsed objects. Each parse method first runs
 * responseFilter, which treats an empty string or one of several marker words as a failed request,
 * and throws TimeOutException for it. Text that passes is parsed into a list, a single object or
 * an array, and any Gson error becomes JsonException.
 */
package com.valnoza.sdk.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnoza.sdk.entities.Netable;
import com.valnoza.sdk.exception.MyException.JsonException;
import com.valnoza.sdk.exception.MyException.TimeOutException;
import com.valnoza.sdk.util.L;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NetAnalytic {

	private String TAG = "NetAnalytic";

	public ArrayList<Netable> jsonList(String netState) throws TimeOutException, JsonException {
		if (!responseFilter(netState))
			throw new TimeOutException();
		// The anonymous TypeToken subclass keeps the generic element type, which a plain class
		// literal would lose at runtime, so Gson builds Netable elements.
		Type type = new TypeToken<ArrayList<Netable>>() {
		}.getType();
		Gson aGson = new Gson();
		ArrayList<Netable> mNetable = null;
		try {
			mNetable = aGson.fromJson(netState, type);
		} catch (Exception e1) {
			e1.printStackTrace();
			throw new JsonException();
		}
		return mNetable;
	}

	public Netable jsonObj(String netState) throws TimeOutException, JsonException {
		if (!responseFilter(netState))
			throw new TimeOutException();
		Type type = new TypeToken<Netable>() {
		}.getType();
		Gson aGson = new Gson();
		Netable mNetable = null;
		try {
			mNetable = aGson.fromJson(netState, type);
		} catch (Exception e) {
			e.printStackTrace();
			throw new JsonException();
		}
		return mNetable;
	}

	public String[] jsonArray(String netState) throws TimeOutException, JsonException {
		if (!responseFilter(netState))
			throw new TimeOutException();
		Type type = new TypeToken<String[]>() {
		}.getType();
		Gson aGson = new Gson();
		String[] mNetable = null;
		try {
			mNetable = aGson.fromJson(netState, type);
		} catch (Exception e) {
			e.printStackTrace();
			throw new JsonException();
		}
		return mNetable;
	}

	public Netable[] jsonArrayNetable(String netState) throws TimeOutException, JsonException {
		if (!responseFilter(netState))
			throw new TimeOutException();
		Type type = new TypeToken<Netable[]>() {
		}.getType();
		Gson aGson = new Gson();
		Netable[] mNetable = null;
		try {
			mNetable = aGson.fromJson(netState, type);
		} catch (Exception e) {
			e.printStackTrace();
			throw new JsonException();
		}
		return mNetable;
	}

	/**
	 * Marker words are matched ignoring case, so "NetWrong" and "netwrong" both fail, while the
	 * empty check is exact; a null argument throws NullPointerException at the first equals.
	 */
	public boolean responseFilter(String netState) {
		boolean status = true;
		if (netState.equals("")) {
			status = false;
		} else if (netState.toLowerCase().equals("netwrong")) {
			status = false;
			L.D(TAG, "网络异常:yzsd-netwrong");
		} else if (netState.toLowerCase().equals("netmissing")) {
			L.D(TAG, "网络异常:yzsd-netmissing");
			status = false;
		} else if (netState.toLowerCase().equals("requestfailed")) {
			L.D(TAG, "网络异常:requestfailed");
			status = false;
		} else if (netState.toLowerCase().equals("no")) {
			L.D(TAG, "网络异常:no");
			status = false;
		}
		L.D(TAG, "解析后网络情况:" + status);
		return status;
	}

	/**
	 * Only validates the response and discards it, for callers that need no parsed body.
	 */
	public void jsonString(String netState) throws TimeOutException {
		if (!responseFilter(netState))
			throw new TimeOutException();
	}

}
