package com.talriria;

import java.math.BigDecimal;

/** Text forms of a video's size and duration for the local video list. */
public class TimeChange {

	/** Bytes as "12.34MB" from 1 MB up, otherwise "123.45KB". */
	public static String bytes2kb(long bytes) {
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal megabyte = new BigDecimal(1024 * 1024);
		float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
		if (returnValue >= 1) {
			return returnValue + "MB";
		}
		BigDecimal kilobyte = new BigDecimal(1024);
		returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
		return returnValue + "KB";
	}

	/** Milliseconds as "mm:ss", or "hh:mm:ss" from one hour up. */
	public static String setTime(long total) {
		long seconds = total / 1000;
		long hour = seconds / 3600;
		long minute = (seconds % 3600) / 60;
		long second = seconds % 60;
		if (hour > 0) {
			return String.format("%02d:%02d:%02d", hour, minute, second);
		}
		return String.format("%02d:%02d", minute, second);
	}
}
