/*
 * Bank card channel: it sends code "1" with card number, holder name, ID number and phone. Any of
 * these left empty blocks the payment.
 */
package com.valnoza.sdk;

import com.valnoza.sdk.entities.Netable;

/** Quick pay with a bank debit or credit card. */
public class PaymentF extends PayChannelF {
	public static String paychannel = "1";
	private String orderId;

	public PaymentF() {
	}

	public PaymentF(Netable verifi, String orderId) {
		this.verifi = verifi;
		this.orderId = orderId;
	}

	@Override
	protected String channel() {
		return paychannel;
	}

	@Override
	protected void buildForm() {
		// The order number is only displayed and is not one of the collected fields.
		if (orderId != null) {
			addText(form, "订单号：" + orderId, 13, "#999999");
		}
		addInput("cardno", "银行卡号", true);
		addInput("name", "持卡人姓名", false);
		addInput("idno", "身份证号", false);
		addInput("phone", "银行预留手机号", true);
		addPayButton("确认支付", paychannel);
	}
}
