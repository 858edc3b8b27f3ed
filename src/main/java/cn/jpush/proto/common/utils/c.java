/*
 * Renders a byte array as text, two characters per byte taken from the 16-entry table z, each pair
 * followed by a space. n bytes therefore give 3n characters, and null gives an empty string.
 */
package cn.jpush.proto.common.utils;

/**
 * 字节数组十六进制显示
 */
public final class c {
	private static final String z;
	
	// 解密常量字符串
	static {
		char[] ciphertext = "".toCharArray();
		int len = ciphertext.length;
		int i = 0;
		do {
			int key;
			switch(i % 5) {
			case 0:
				key = 67;
				break;
			case 1:
				key = 33;
				break;
			case 2:
				key = 62;
				break;
			case 3:
				key = 92;
				break;
			default:
				key = 76;
				break;
			}
			ciphertext[i] = (char) (ciphertext[i] ^ key);
			i++;
		} while (i < len);
		z = new String(ciphertext).intern();
	}
	
	/**
	 * 转成十六进制字符串
	 * @param b
	 * 		数据
	 * @return
	 * 		十六进制字符串
	 */
	public static String a(byte[] b) {
		if (b == null) {
			return "";
		}
		StringBuffer buf = new StringBuffer(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			byte bt = b[i];
			// The mask after the shift undoes sign extension: byte 0xA5 (-91) gives table indices
			// 10 and 5.
			buf.append(z.charAt((bt >> 4) & 0x0f)).append(z.charAt(bt & 0x0f));
			buf.append(' ');
		}
		return buf.toString();
	}
}
