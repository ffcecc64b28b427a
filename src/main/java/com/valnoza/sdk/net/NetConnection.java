/*
 * Sends form-encoded POSTs to the pay server and turns the answers into Netable objects.
 * playNumber and pay fill an ordered parameter map from the checked order and pass it to request.
 * request calls post and hands the resulting text, either a body or a marker, to NetAnalytic's
 * jsonObj; a TimeOutException or JsonException from there is logged and turns into null. post
 * blocks for up to the connect and read timeouts given at construction.
 */
package com.valnoza.sdk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valnoza.sdk.entities.Netable;
import com.valnoza.sdk.exception.MyException.JsonException;
import com.valnoza.sdk.exception.MyException.TimeOutException;
import com.valnoza.sdk.util.DataManager;
import com.valnoza.sdk.util.L;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Requests to the pay server (DataManager.HOST). The raw answer is the body, or one of the
 * markers NetAnalytic knows: "netmissing" without a network or server, "netwrong" for a
 * failed connection, "requestfailed" for an HTTP error. Run it off the main thread.
 */
public class NetConnection {
	private static final String TAG = "NetConnection";
	private final Context context;
	private final int connectTimeout;
	private final int readTimeout;
	private final NetAnalytic analytic = new NetAnalytic();

	public NetConnection(Context context, int connectTimeout, int readTimeout) {
		// Only the application context is kept, so this object does not hold on to an Activity.
		this.context = context.getApplicationContext();
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	/** Game card denominations the merchant sells for the order's amount; null on failure. */
	public Netable playNumber(Netable verifi, String mac) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		// verifi must not be null here; when the merchant is missing, merid is sent empty.
		params.put("merid", verifi.getMerinfo() == null ? "" : verifi.getMerinfo().getMerid());
		params.put("paymoney", verifi.getPaymoney());
		params.put("mac", mac);
		return request(DataManager.PATH_PLAY_NUMBER, params);
	}

	/** Pays the order through a channel; null when the server could not be asked. */
	public Netable pay(Netable verifi, String paychannel, Map<String, String> fields) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("merid", verifi == null || verifi.getMerinfo() == null ? "" : verifi.getMerinfo().getMerid());
		params.put("orderid", verifi == null ? "" : verifi.getOrderid());
		params.put("paymoney", verifi == null ? "" : verifi.getPaymoney());
		params.put("paychannel", paychannel);
		if (fields != null) {
			// Caller fields follow the fixed ones; a field with a fixed key replaces that value
			// but keeps its place, since a LinkedHashMap keeps the first insertion order.
			params.putAll(fields);
		}
		return request("/pay", params);
	}

	private Netable request(String path, Map<String, String> params) {
		String answer = post(path, params);
		try {
			return analytic.jsonObj(answer);
		} catch (TimeOutException e) {
			L.D(TAG, "no answer: " + answer);
		} catch (JsonException e) {
			L.D(TAG, "bad answer");
		}
		return null;
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** POSTs the form to HOST + path and returns the body or a marker. */
	public String post(String path, Map<String, String> params) {
		// HOST is tested first, so the connectivity service is not asked when no server is set.
		if (DataManager.HOST == null || DataManager.HOST.length() == 0 || !isNetworkAvailable()) {
			return "netmissing";
		}
		HttpURLConnection connection = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				// Keys and values are URL-encoded as UTF-8 in map order, and a null value is sent
				// empty; merid "a b" and mac null give merid=a+b&mac=.
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
			connection = (HttpURLConnection) new URL(DataManager.HOST + path).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 returns the marker without reading the body; the finally
			// block still disconnects.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "requestfailed";
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// Reads in 4 KB chunks until the end of the stream, then decodes all the bytes at
			// once, so a multi-byte character split across two chunks stays whole.
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return new String(bytes.toByteArray(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "netwrong";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
