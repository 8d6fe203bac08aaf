/*
 * Turns texts into the forms exchanged with the server. des builds a fresh cipher from the fixed
 * key for each call, and encryptAuto and decryptAuto pair it with single-line Base64. rsaEncrypt
 * reads the key that initPublicKey keeps in a static field, so initPublicKey must have returned 1
 * first.
 */
package com.dortania.desmodule;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The wire protocol's cipher: request and answer texts are DES-encoded and Base64-wrapped
 * (encryptAuto/decryptAuto), headers are signed with MD5, and single fields are encrypted with the
 * server's RSA public key (initPublicKey, then rsaEncrypt).
 */
public class HttpCoreDESUtils {
    /**
     * DESKeySpec uses the first eight bytes as the key, so this text must stay at least eight
     * bytes long.
     */
    private static final byte[] DES_KEY = "ConsSpd1".getBytes(StandardCharsets.UTF_8);
    private static PublicKey publicKey;

    private static Cipher des(int mode) throws Exception {
        // A new Cipher each call, since a Cipher holds state and cannot be shared between threads.
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY)));
        return cipher;
    }

    public static String encryptAuto(String plain) throws Exception {
        // Padding always adds 1 to 8 bytes, so 5 bytes of text become 8 and 8 become 16 before
        // Base64.
        byte[] out = des(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decryptAuto(String encoded) throws Exception {
        byte[] out = des(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    public static String sign(String json, String timestamp, String userId) throws Exception {
        // The parts are joined with no separator, so the server must join them in the same order;
        // a null part adds the text null.
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((json + timestamp + userId).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        // %02x keeps leading zeros, so the 16-byte digest always gives 32 lowercase hex
        // characters.
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** Returns 1 when the Base64 X.509 key was read, else 0. */
    public static int initPublicKey(String base64Key) {
        try {
            publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.NO_WRAP)));
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Encrypts a field with the public key (RSA, PKCS#1), Base64; null without a key. */
    public static String rsaEncrypt(String field) {
        // Null also on any cipher failure, such as text too long for the key: PKCS#1 padding
        // leaves 11 bytes less than the key size, 245 bytes for a 2048-bit key.
        if (publicKey == null || field == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(field.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
