/*
 * Builds a success page in code: a headline followed by the product and amount passed to the
 * constructor, in a horizontally centered column.
 */
package com.valnoza.sdk;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Page shown after a payment went through: product and amount paid. */
public class PayResultF extends Fragment {
	private String productName;
	private String payMoney;

	/**
	 * With this constructor, both values stay null and are shown as empty text.
	 */
	public PayResultF() {
	}

	public PayResultF(String productName, String payMoney) {
		this.productName = productName;
		this.payMoney = payMoney;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		float density = getResources().getDisplayMetrics().density;
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER_HORIZONTAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(0, (int) (40 * density), 0, 0);
		// The first entry is the headline. The loop draws index 0 larger and in the accent colour,
		// and the other lines smaller and grey.
		String[] lines = {"支付成功", "商品：" + (productName == null ? "" : productName), "金额：" + (payMoney == null ? "" : payMoney) + " 元"};
		for (int i = 0; i < lines.length; i++) {
			TextView tv = new TextView(getActivity());
			tv.setText(lines[i]);
			tv.setTextSize(i == 0 ? 20 : 15);
			tv.setTextColor(Color.parseColor(i == 0 ? "#ff504a" : "#333333"));
			// Padding goes from dp to pixels by density; for example, 8 dp at density 3 gives 24
			// px.
			tv.setPadding(0, (int) (8 * density), 0, 0);
			root.addView(tv);
		}
		return root;
	}
}
