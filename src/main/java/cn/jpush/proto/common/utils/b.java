/*
 * Prints messages to standard output, each prefixed with the constant z built in the static
 * initializer. a and b produce identical output for the same text, so a caller can use either one.
 */
package cn.jpush.proto.common.utils;

/**
 * 输出工具
 */
public final class b
{
	private static final String z;

	// 解密常量字符串
	static
	{
		char[] ciphertext = "".toCharArray();
		int len = ciphertext.length;
		int i = 0;
		do {
			int key;
			switch(i % 5) {
			case 0:
				key = 28;
				break;
			case 1:
				key = 51;
				break;
			case 2:
				key = 52;
				break;
			case 3:
				key = 74;
				break;
			default:
				key = 105;
				break;
			}
			ciphertext[i] = (char) (ciphertext[i] ^ key);
			i++;
		} while (i < len);
		z = new String(ciphertext).intern();
	}
	
	public static void a(String line) {
		System.out.println(new StringBuilder(z).append(line).toString());
	}
	
	public static void b(String msg) {
		System.out.println(new StringBuilder(z).append(msg).toString());
	}
}
