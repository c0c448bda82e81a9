package com.alvotro.app.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with Base64 keys and results: encrypts with the server's public key, signs with the app's
 * private key.
 */
public class RsaEncryptor {

	/**
	 * Encrypts plain text (PKCS#1 padding) with a Base64 X.509 public key; the result is Base64.
	 */
	public static String encrypt(String plain, String publicKey) throws Exception {
		byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
		// PKCS#1 padding takes 11 bytes, so with a 2048-bit key the UTF-8 text may be at most 245
		// bytes.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// NO_WRAP gives one line with no line breaks.
		return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	/**
	 * SHA1withRSA signature of content with a Base64 PKCS#8 private key, in Base64; null when the
	 * key cannot be used.
	 */
	public static String sign(String content, String privateKey) {
		// Any failure (bad Base64, key or algorithm) returns null, so callers must check for it.
		try {
			byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
			PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(key);
			// The UTF-8 bytes are signed, so the verifier must use the same bytes.
			signature.update(content.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
