/*
 * Offers two channels on one page. Each button sends the WeChat or Alipay channel code, not this
 * class's own code "7".
 */
package com.valnoza.sdk;

import com.valnoza.sdk.entities.Netable;

/** Choice of WeChat or Alipay, each with the note the order came with. */
public class JhpF extends PayChannelF {
	public static String paychannel = "7";
	private String aliMsg;
	private String wxMsg;

	public JhpF() {
	}

	public JhpF(Netable verifi, String aliMsg, String wxMsg) {
		this.verifi = verifi;
		this.aliMsg = aliMsg;
		this.wxMsg = wxMsg;
	}

	@Override
	protected String channel() {
		return paychannel;
	}

	@Override
	protected void buildForm() {
		// Each note is shown only when it is non-null and non-empty, and it sits just above its
		// own button.
		if (wxMsg != null && wxMsg.length() > 0) {
			addText(form, wxMsg, 13, "#999999");
		}
		addPayButton("微信支付", WxF.paychannel);
		if (aliMsg != null && aliMsg.length() > 0) {
			addText(form, aliMsg, 13, "#999999");
		}
		addPayButton("支付宝支付", AliF.paychannel);
	}
}
