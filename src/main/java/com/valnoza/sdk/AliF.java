/*
 * Alipay channel page: it sends channel code "6" and shows a single pay button with that code,
 * which JhpF also uses.
 */
package com.valnoza.sdk;

import com.valnoza.sdk.entities.Netable;

/** Pay with Alipay. */
public class AliF extends PayChannelF {
	public static String paychannel = "6";

	public AliF() {
	}

	public AliF(Netable verifi) {
		this.verifi = verifi;
	}

	@Override
	protected String channel() {
		return paychannel;
	}

	@Override
	protected void buildForm() {
		addPayButton("支付宝支付", paychannel);
	}
}
