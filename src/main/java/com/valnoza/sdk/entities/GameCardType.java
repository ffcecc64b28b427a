/*
 * Serializable holder for one card denomination, filled through setters and read through getters;
 * no value is checked.
 */
package com.valnoza.sdk.entities;

import java.io.Serializable;

/** One game card denomination: the card's name and its face value. */
public class GameCardType implements Serializable {
	private String stockname;
	private String stockid;
	/**
	 * Face value as a whole number, 0 until it is set.
	 */
	private int quotavalue;

	public String getStockname() {
		return stockname;
	}

	public void setStockname(String stockname) {
		this.stockname = stockname;
	}

	public String getStockid() {
		return stockid;
	}

	public void setStockid(String stockid) {
		this.stockid = stockid;
	}

	public int getQuotavalue() {
		return quotavalue;
	}

	public void setQuotavalue(int quotavalue) {
		this.quotavalue = quotavalue;
	}
}
