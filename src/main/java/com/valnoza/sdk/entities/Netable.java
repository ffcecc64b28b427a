package com.valnoza.sdk.entities;

import java.io.Serializable;

/**
 * An answer of the pay server, also the checked order a pay screen works on: result code
 * ("0000" is success) and message, the merchant, order id, product, amount, the key requests are
 * signed with, and the game card denominations when asked for.
 */
public class Netable implements Serializable {
	private String code;
	private String message;
	private MerInfo merinfo;
	private String orderid;
	private String productname;
	private String paymoney;
	private String md5key;
	private GameCardType[] gamecardtype;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public MerInfo getMerinfo() {
		return merinfo;
	}

	public void setMerinfo(MerInfo merinfo) {
		this.merinfo = merinfo;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getPaymoney() {
		return paymoney;
	}

	public void setPaymoney(String paymoney) {
		this.paymoney = paymoney;
	}

	public String getMd5key() {
		return md5key;
	}

	public void setMd5key(String md5key) {
		this.md5key = md5key;
	}

	public GameCardType[] getGamecardtype() {
		return gamecardtype;
	}

	public void setGamecardtype(GameCardType[] gamecardtype) {
		this.gamecardtype = gamecardtype;
	}
}
