/*
 * Converts between Java values and protocol bytes. The a overloads write a big-endian int, a raw
 * string or a string with a 2-byte length in front, and b(ByteBuffer) reads such a string back.
 * a(String) and b(ByteBuffer) use the same charset name z, set once in the static initializer, so
 * each reads what the other writes.
 */
package cn.jpush.proto.common.utils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * 字节处理工具类
 */
public final class a {
	private static final String z;
	
	// 解密常量字符串
	static {
		char[] ciphertext = "".toCharArray();
		int len = ciphertext.length;
		int i = 0;
		do {
			int key = 86;
			switch(i % 5) {
			case 0:
				key = 125;
				break;
			case 1:
				key = 90;
				break;
			case 2:
				key = 87;
				break;
			case 3:
				key = 82;
				break;
			}
			ciphertext[i] = (char) (ciphertext[i] ^ key);
			i++;
		} while (i < len);
		z = new String(ciphertext).intern();
	}
	
	/**
	 * 写int类型到byte数组
	 */
	public static void a(byte[] bytes, final int v, int offset) {
		byte[] values = new byte[4];
		// Big-endian: v = 0x01020304 puts 01 02 03 04 at bytes[offset..offset+3], so offset + 4
		// must not exceed bytes.length.
		values[0] = (byte) (v >>> 24);
		values[1] = (byte) (v >>> 16);
		values[2] = (byte) (v >>> 8);
		values[3] = (byte) (v);
		System.arraycopy(values, 0, bytes, offset, values.length);
	}
	
	/**
	 * 写原始字符串
	 */
	public static void a(byte[] bs, String words, int offset) {
		// Uses the platform default charset and writes no length, unlike a(String).
		byte[] bytes = words.getBytes();
		System.arraycopy(bytes, 0, bs, offset, bytes.length);
	}
	
	/**
	 * 将String编码成协议字符串
	 * @param str
	 * 		字符串
	 * @return
	 * 		byte数组
	 */
	public static byte[] a(String str) {
		byte[] bs = null;
		// Null and empty both become a zero length, 00 00, with no body.
		if (str == null || "".equals(str)) {
			bs = new byte[2];
			bs[0] = 0x0;
			bs[1] = 0x0;
		} else {
			byte[] bytes = null;
			try {
				bytes = str.getBytes(z);
			} catch (UnsupportedEncodingException ignore) {}
			short len = (short) bytes.length;
			bs = new byte[len + 2];
			byte[] lenbytes = new byte[2];
			// A 3-byte encoding becomes 00 03 followed by those three bytes.
			lenbytes[0] = (byte) (len >>> 8);
			lenbytes[1] = (byte) (len);
			System.arraycopy(lenbytes, 0, bs, 0, lenbytes.length);
			System.arraycopy(bytes, 0, bs, 2, len);
		}
		return bs;
	}
	
	/**
	 * 读取剩余缓冲
	 */
	public static byte[] a(ByteBuffer body) {
		byte[] cnt = new byte[body.remaining()];
		body.get(cnt);
		return cnt;
	}
	
	/**
	 * 获取String
	 */
	public static String b(ByteBuffer body) {
		// Reads the 2-byte length that a(String) wrote, then exactly that many bytes, and advances
		// the buffer past them.
		int len = body.getShort();
		byte[] bytes = new byte[len];
		body.get(bytes);
		String str = null;
		try {
			str = new String(bytes, z);
		} catch (UnsupportedEncodingException e) {
		}
		return str;
	}
}
