/*
 * Phone recharge card channel: it sends code "4" with the chosen face value and the card's number
 * and password, both entered as numbers.
 */
package com.valnoza.sdk;

import com.valnoza.sdk.entities.Netable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Pay with a phone recharge card of one of the given face values. */
public class RechargeF extends PayChannelF {
	public static String paychannel = "4";
	private String[] money;

	public RechargeF() {
	}

	public RechargeF(String[] money, Netable verifi) {
		this.money = money;
		this.verifi = verifi;
	}

	@Override
	protected String channel() {
		return paychannel;
	}

	@Override
	protected void buildForm() {
		// A null money array gives an empty spinner, whose value is then sent as "".
		List<String> values = money == null ? new ArrayList<String>() : Arrays.asList(money);
		addText(form, "充值卡面值", 14, "#666666");
		addChoice("cardmoney", values);
		addInput("cardno", "充值卡卡号", true);
		addInput("cardpwd", "充值卡密码", true);
		addPayButton("确认支付", paychannel);
	}
}
