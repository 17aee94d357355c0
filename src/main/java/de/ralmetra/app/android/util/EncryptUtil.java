/*
 * Decrypts Base64 strings with AES under a fixed key that generateKey rebuilds from a Base64
 * constant on every call to decode. decode turns the text into bytes, runs the cipher, and builds
 * a String from the plaintext. On any of the listed crypto failures it logs and returns the input
 * unchanged, so a caller cannot tell a failed decryption from a value that was never encrypted.
 */
package de.ralmetra.app.android.util;

import android.util.Base64;

import com.jaltevel.android.debugging.DebugingUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil
{
	private static final String KEY_VALUE = "OEg/czJCbn4hUXg2Zjglfg==";
	public static final String ALGORITHM = "AES";
	private static final String CHARSET_NAME = "UTF-8";
	private static final String CIPHER_ALGORITHM = "AES";


	// Decrypts a Base64 encoded value; on failure the input is returned unchanged.
	public static String decode(String value)
	{
		String data = value;

		try
		{
			Key key = generateKey();
			Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, key);
			// Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not
			// among the caught types, so it reaches the caller.
			byte[] bytes = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
			data = new String(bytes);
		}
		catch (UnsupportedEncodingException | NoSuchPaddingException | IllegalBlockSizeException
				| NoSuchAlgorithmException | InvalidKeyException | BadPaddingException e)
		{
			DebugingUtils.logError(EncryptUtil.class, "encrypt failed", e);
		}

		return data;
	}

	private static Key generateKey() throws UnsupportedEncodingException
	{
		// The decoded length picks the AES key size (16, 24 or 32 bytes); any other length makes
		// cipher.init throw InvalidKeyException, which decode catches.
		byte[] keyBytes = Base64.decode(KEY_VALUE.getBytes(CHARSET_NAME), Base64.DEFAULT);
		return new SecretKeySpec(keyBytes, ALGORITHM);
	}
}
