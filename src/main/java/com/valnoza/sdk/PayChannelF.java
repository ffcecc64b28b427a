/*
 * Builds a channel's pay page in code. onCreateView shows the order's product and amount, then
 * calls the subclass's buildForm, which adds texts, inputs, choices and buttons to form through
 * the add helpers. A pay button gathers those values with collect and sends them with the order on
 * a background thread. The answer is posted back to the main thread for onPayResult. The inputs
 * and choices maps are filled while buildForm runs and are read on every payment.
 */
package com.valnoza.sdk;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.valnoza.sdk.entities.Netable;
import com.valnoza.sdk.net.NetConnection;
import com.valnoza.sdk.util.T;
import com.valnoza.sdk.wxapi.PayNoSelectionActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Common page of a pay channel: the product and amount of the checked order, the channel's
 * inputs and a pay button. Paying asks the pay server through NetConnection; only an answer with
 * code "0000" counts as paid and opens the result page, anything else leaves the order unpaid.
 */
public abstract class PayChannelF extends Fragment {
	/**
	 * Order data shown in the header and passed with each payment. When it is null, the header
	 * lines are skipped.
	 */
	protected Netable verifi;
	protected LinearLayout form;
	/**
	 * Linked maps keep insertion order, so fields are checked and sent in the order buildForm
	 * added them. A repeated key replaces the earlier view in the map, although both views stay on
	 * screen.
	 */
	private final Map<String, EditText> inputs = new LinkedHashMap<String, EditText>();
	private final Map<String, Spinner> choices = new LinkedHashMap<String, Spinner>();
	/**
	 * Main-thread handler. The network call runs on its own thread, and views may only be touched
	 * back here.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** channel code sent to the server */
	protected abstract String channel();

	/** adds the channel's inputs to the form */
	protected abstract void buildForm();

	/**
	 * Converts dp to pixels by screen density and truncates the result; for example, 16 dp at
	 * density 2.75 gives 44 px.
	 */
	protected int dp(float v) {
		return (int) (v * getResources().getDisplayMetrics().density);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(dp(16), dp(16), dp(16), dp(16));
		root.setBackgroundColor(Color.WHITE);
		if (verifi != null) {
			addText(root, "商品：" + (verifi.getProductname() == null ? "" : verifi.getProductname()), 15, "#333333");
			addText(root, "金额：" + (verifi.getPaymoney() == null ? "" : verifi.getPaymoney()) + " 元", 15, "#ff504a");
		}
		form = new LinearLayout(getActivity());
		form.setOrientation(LinearLayout.VERTICAL);
		root.addView(form);
		// form must exist before buildForm runs, because every add helper adds its view to it.
		buildForm();
		return root;
	}

	protected TextView addText(LinearLayout parent, String text, int sp, String color) {
		TextView tv = new TextView(getActivity());
		tv.setText(text);
		tv.setTextSize(sp);
		tv.setTextColor(Color.parseColor(color));
		tv.setPadding(0, dp(6), 0, dp(6));
		parent.addView(tv);
		return tv;
	}

	protected EditText addInput(String key, String hint, boolean number) {
		EditText editText = new EditText(getActivity());
		editText.setHint(hint);
		editText.setSingleLine(true);
		if (number) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		form.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		inputs.put(key, editText);
		return editText;
	}

	protected Spinner addChoice(String key, List<String> items) {
		Spinner spinner = new Spinner(getActivity());
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		form.addView(spinner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		choices.put(key, spinner);
		return spinner;
	}

	/**
	 * The button sends the payChannel passed here rather than channel(), which lets one page offer
	 * several channels, as JhpF does.
	 */
	protected Button addPayButton(String text, final String payChannel) {
		Button button = new Button(getActivity());
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setBackgroundColor(Color.parseColor("#ff504a"));
		button.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44));
		lp.topMargin = dp(16);
		form.addView(button, lp);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay(payChannel);
			}
		});
		return button;
	}

	/** Input values; null when a field is left empty (after telling the user). */
	private Map<String, String> collect() {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		// The first text input that is empty after trimming stops the payment with a toast built
		// from its hint. Spinners never block payment and give "" when nothing is selected.
		for (Map.Entry<String, EditText> e : inputs.entrySet()) {
			String value = e.getValue().getText().toString().trim();
			if (value.length() == 0) {
				T.show(getActivity(), e.getValue().getHint() + "不能为空", Toast.LENGTH_SHORT);
				return null;
			}
			fields.put(e.getKey(), value);
		}
		for (Map.Entry<String, Spinner> e : choices.entrySet()) {
			Object item = e.getValue().getSelectedItem();
			fields.put(e.getKey(), item == null ? "" : item.toString());
		}
		return fields;
	}

	protected void pay(final String payChannel) {
		final Map<String, String> fields = collect();
		// Also returns when the fragment is detached, since NetConnection is built with the
		// activity.
		if (fields == null || getActivity() == null) {
			return;
		}
		final NetConnection conn = new NetConnection(getActivity(), 10000, 10000);
		new Thread() {
			@Override
			public void run() {
				// Runs off the main thread. A null result reaches onPayResult and is treated as a
				// network failure.
				final Netable result = conn.pay(verifi, payChannel, fields);
				handler.post(new Runnable() {
					@Override
					public void run() {
						onPayResult(result);
					}
				});
			}
		}.start();
	}

	protected void onPayResult(Netable result) {
		// The answer can arrive after the fragment has left its activity; in that case nothing is
		// shown.
		if (getActivity() == null) {
			return;
		}
		if (result != null && "0000".equals(result.getCode())) {
			// The result page opens only inside PayNoSelectionActivity.
			if (getActivity() instanceof PayNoSelectionActivity) {
				((PayNoSelectionActivity) getActivity()).changeFrament(PayNoSelectionActivity.Flag_success,
						new PayResultF(verifi == null ? "" : verifi.getProductname(), verifi == null ? "" : verifi.getPaymoney()));
			}
		} else if (result != null && result.getMessage() != null) {
			// Shows the server's message when it gave one; otherwise, including when the result is
			// null, a generic network message is shown.
			T.show(getActivity(), result.getMessage(), Toast.LENGTH_LONG);
		} else {
			T.show(getActivity(), "网络不给力，支付未完成", Toast.LENGTH_LONG);
		}
	}
}
