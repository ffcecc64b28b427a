/*
 * Shows a dialog with a title and, below it, either the pay server's help page in a WebView or a
 * fixed no-help text. setData has to be called before the dialog's view is created, because
 * onCreateView reads those fields through getHelpUrl.
 */
package com.valnoza.sdk;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnoza.sdk.entities.Netable;
import com.valnoza.sdk.util.DataManager;

/**
 * Help / pay agreement of a channel, as a dialog: the pay server's help page for the merchant,
 * channel and page type; without a pay server it says there is none.
 */
public class WebDialogF extends DialogFragment {
	private Netable verifi;
	private String paychannel;
	private String type;

	public void setData(Netable verifi, String paychannel, String type) {
		this.verifi = verifi;
		this.paychannel = paychannel;
		this.type = type;
	}

	/** Address of the help page; null without a pay server. */
	public String getHelpUrl() {
		// With no server host configured, this returns null, and onCreateView then shows the
		// no-help text.
		if (DataManager.HOST == null || DataManager.HOST.length() == 0) {
			return null;
		}
		// merid is "" when either the order or its merchant info is missing. For example, merid
		// "M1", channel "5" and type "2" give HOST + "/help?merid=M1&paychannel=5&type=2".
		String merid = verifi == null || verifi.getMerinfo() == null ? "" : verifi.getMerinfo().getMerid();
		return DataManager.HOST + "/help?merid=" + merid + "&paychannel=" + paychannel + "&type=" + type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		float density = getResources().getDisplayMetrics().density;
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		int pad = (int) (16 * density);
		root.setPadding(pad, pad, pad, pad);
		TextView title = new TextView(getActivity());
		title.setText("支付帮助");
		title.setTextSize(17);
		title.setTextColor(Color.parseColor("#333333"));
		root.addView(title);
		String url = getHelpUrl();
		if (url == null) {
			TextView empty = new TextView(getActivity());
			empty.setText("暂无帮助信息");
			empty.setTextColor(Color.parseColor("#999999"));
			empty.setPadding(0, pad, 0, pad);
			root.addView(empty);
		} else {
			WebView webView = new WebView(getActivity());
			// The WebView fills the width and has a fixed height of 360 dp converted to pixels.
			root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));
			webView.loadUrl(url);
		}
		return root;
	}
}
