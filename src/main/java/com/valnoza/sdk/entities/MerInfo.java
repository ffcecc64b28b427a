/*
 * Serializable pair of a merchant id and name; NetConnection sends the id as the merid form field.
 */
package com.valnoza.sdk.entities;

import java.io.Serializable;

/** Merchant of an order. */
public class MerInfo implements Serializable {
	private String merid;
	private String mername;

	public String getMerid() {
		return merid;
	}

	public void setMerid(String merid) {
		this.merid = merid;
	}

	public String getMername() {
		return mername;
	}

	public void setMername(String mername) {
		this.mername = mername;
	}
}
