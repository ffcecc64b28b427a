package com.valnoza.sdk.util.encode;

import java.security.MessageDigest;

/** Digests used to sign requests to the pay server. */
public class CryptTool {
	/** MD5 of the UTF-8 bytes, as 32 lower-case hex digits. */
	public static String md5Digest(String src) throws Exception {
		MessageDigest md = MessageDigest.getInstance("MD5");
		byte[] b = md.digest(src.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte value : b) {
			String hex = Integer.toHexString(value & 0xff);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}
}
