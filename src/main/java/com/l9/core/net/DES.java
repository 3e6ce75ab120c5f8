/*
 * A single static helper over javax.crypto running DES in ECB mode with PKCS5 padding, in the
 * direction chosen by mode.
 */
package com.l9.core.net;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) with the first 8 bytes of the key: mode 1 encrypts, 0 decrypts.
 */
public class DES {

	public static byte[] DesEncrypt(byte[] key, byte[] data, int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
		return cipher.doFinal(data);
	}
}
