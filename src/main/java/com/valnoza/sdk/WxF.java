/*
 * WeChat channel page: it sends channel code "5" and shows one pay button with that code, which
 * JhpF also uses.
 */
package com.valnoza.sdk;

import com.valnoza.sdk.entities.Netable;

/** Pay with WeChat. */
public class WxF extends PayChannelF {
	public static String paychannel = "5";

	public WxF() {
	}

	public WxF(Netable verifi) {
		this.verifi = verifi;
	}

	@Override
	protected String channel() {
		return paychannel;
	}

	@Override
	protected void buildForm() {
		addPayButton("微信支付", paychannel);
	}
}
