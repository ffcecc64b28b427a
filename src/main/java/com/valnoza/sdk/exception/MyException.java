package com.valnoza.sdk.exception;

/** Errors of the pay SDK's network layer. */
public class MyException {

	/** No usable answer: no network, a timeout or a failed request. */
	public static class TimeOutException extends Exception {
		public TimeOutException() {
			super("network timeout");
		}
	}

	/** The answer is not the JSON expected. */
	public static class JsonException extends Exception {
		public JsonException() {
			super("json error");
		}
	}
}
