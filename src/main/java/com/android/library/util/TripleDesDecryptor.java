/*
 * Decrypts Base64 text with Triple DES, using a key given as Base64 and building a fresh cipher on
 * every call. Any failure, including a bad key, null input or a decrypt error, comes back as null
 * rather than as an exception.
 */
package com.android.library.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TripleDesDecryptor {

    private byte[] key;

    public TripleDesDecryptor(String key) {
        this.key = Base64.decode(key.getBytes(), Base64.DEFAULT);
    }

    private Cipher createCipher() {
        try {
            // DESedeKeySpec needs at least 24 key bytes; the cipher uses the provider's default
            // mode and padding for DESede.
            DESedeKeySpec spec = new DESedeKeySpec(key);
            SecretKey secretKey = SecretKeyFactory.getInstance("DESede")
                    .generateSecret(spec);

            SecureRandom random = new SecureRandom();
            Cipher cipher = Cipher.getInstance("DESede"); // DESede
            cipher.init(Cipher.DECRYPT_MODE, secretKey, random);
            return cipher;
        } catch (Exception e) {
            return null;
        }
    }

    public String decrypt(String content) {
        try {
            if (null == content) {

                Logger.d("decrypt content为null");
            }

            // The plaintext bytes are turned into a String with the platform default charset.
            return new String(decrypt(Base64.decode(content.getBytes(), Base64.DEFAULT)));
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] decrypt(byte[] content) {
        try {
            return createCipher().doFinal(content);
        } catch (Exception e) {
            return null;
        }
    }
}
