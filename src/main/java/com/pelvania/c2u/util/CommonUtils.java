/*
 * Converts between 32-bit ints and four big-endian bytes, reads such an int from a stream, copies
 * byte ranges, builds hyphen-free UUID strings and masks strings for display. readInteger fills a
 * four-byte buffer and passes it to bytesToInt, whose byte layout intToBytes reverses, so a value
 * encoded by intToBytes decodes back to the same int.
 */
package com.pelvania.c2u.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class CommonUtils {
	private final static String TAG = "CommonUtils";

	public static int bytesToInt(byte[] bytes) {
		// Null or any length other than exactly four is rejected before decoding.
		if (bytes == null || bytes.length != 4) {
			throw new IllegalArgumentException(
					"The byte arrays length must be 4 !");
		}

		// Masking each byte with 0xFF stops sign extension before the shift; e.g. {0x00, 0x00,
		// 0x01, 0xFF} gives 256 + 255 = 511, and a first byte of 0x80 or above yields a negative
		// int.
		int addr = 0;
		addr += (bytes[0] & 0xFF) << 24;
		addr += (bytes[1] & 0xFF) << 16;
		addr += (bytes[2] & 0xFF) << 8;
		addr += (bytes[3] & 0xFF) << 0;

		return addr;
	}

	/**
	 * Reads four bytes and decodes them big-endian. Keeps reading until all four bytes arrive; end
	 * of stream (-1) before that throws.
	 */
	public static int readInteger(InputStream input) throws IOException {
		byte[] bytes = new byte[4];
		// One read may return fewer than four bytes, so the loop reads again at offset len until
		// the buffer is full; an end of stream at any point sets len to -1 and ends the loop.
		int len = input.read(bytes, 0, bytes.length);
		while (len > 0 && len < bytes.length) {
			int n = input.read(bytes, len, bytes.length - len);
			len = (n == -1) ? -1 : len + n;
		}

		Logger.debug(TAG, "input.read len:" + len);

		if (-1 == len) {
			String msg = TAG + "::readInteger$trigger";
			throw new IOException(msg);
		}

		return bytesToInt(bytes);
	}

	/** 轉成byte[] */
	public static byte[] intToBytes(final int v) {
		final int typeSize = 4;
		byte[] inv = new byte[typeSize];
		int _8bits = 8;
		int _8bits_to_base8 = 0xFF;

		// Offsets 24, 16, 8, 0 put the most significant byte at index 0; e.g. 511 becomes {0x00,
		// 0x00, 0x01, 0xFF}.
		int offset = 24;
		for (int i = 0; i < typeSize; i++) {
			inv[i] = (byte) ((v >> offset) & _8bits_to_base8);
			offset -= _8bits;
		}

		return inv;
	}

	/** 取出array[begin~begin+length]之bytes */
	public static byte[] subBytes(final byte[] src, final int begin,
			final int length) {
		if (src == null || src.length == 0) {
			throw new IllegalArgumentException("The src can not be null!");
		}

		// For src of length 5 and begin 3, length may be 0 to 2; length 0 returns an empty array,
		// while an empty src throws even then.
		if (begin >= src.length || begin < 0) {
			throw new IllegalArgumentException("The begin position error !");
		}

		if (length > src.length - begin || length < 0) {
			throw new IllegalArgumentException("The length error!");
		}

		byte[] sub = new byte[length];

		System.arraycopy(src, begin, sub, 0, length);

		return sub;
	}

	public static String generateUuid() {
		String uuidStr = UUID.randomUUID().toString();
		StringBuffer buf = new StringBuffer();
		// t is the index of the first hyphen in the 36-character canonical form, so the substrings
		// take characters 0-8, 9-13, 14-18, 19-23 and 24-36, dropping all four hyphens and leaving
		// 32 hex characters.
		int t = 9;
		buf.append(uuidStr.substring(0, 8)).append(uuidStr.substring(t, t + 4))
				.append(uuidStr.substring(t + 5, t + 5 + 4))
				.append(uuidStr.substring(t + 10, t + 10 + 4))
				.append(uuidStr.substring(t + 15));
		return buf.toString();
	}

	/**
	 * 仅保留string首尾少量字符，中间用***代替
	 */
	public static String maskString(String str) {
		if (str == null) {
			return null;
		}

		// Examples: "abcdef" gives "ab***ef", "abc" gives "ab***c", "ab" gives "a***b", "a" gives
		// "a***", and the empty string gives "".
		if (str.length() > 3) {
			StringBuilder builder = new StringBuilder();
			builder.append(str.charAt(0)).append(str.charAt(1)).append("***")
					.append(str.charAt(str.length() - 2))
					.append(str.charAt(str.length() - 1));

			return builder.toString();
		}

		if (str.length() > 2) {
			StringBuilder builder = new StringBuilder();
			builder.append(str.charAt(0)).append(str.charAt(1)).append("***")
					.append(str.charAt(str.length() - 1));
			return builder.toString();
		}

		if (str.length() > 1) {
			StringBuilder builder = new StringBuilder();
			builder.append(str.charAt(0)).append("***")
					.append(str.charAt(str.length() - 1));
			return builder.toString();
		}

		if (str.length() == 1) {
			StringBuilder builder = new StringBuilder();
			builder.append(str).append("***");
			return builder.toString();
		}

		return "";
	}
}
