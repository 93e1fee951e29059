/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, using a key that KeyGenerator rebuilds
 * on every call and the fixed IV KeyGenerator.IV. encrypt turns UTF-8 text into cipher bytes and
 * then into text through TextCodec's encoder. decrypt undoes those steps in reverse order.
 * encryptBytes and decryptBytes expose the raw byte step, and both go through one shared cipher
 * method that differs only in mode.
 */
package com.lormevo.sysatia.util.crypto;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * 加密
     *
     * @param context Context
     * @param input   待加密的信息
     * @return 返回编码后的密文
     */
    public static String encrypt(Context context, String input)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // Part of the key comes from a string resource, so decrypt must run with resources that
        // give the same string, or the bytes won't decrypt.
        String key = KeyGenerator.createKey(context);
        byte[] bytes = encryptBytes(
                input.getBytes(KeyGenerator.CHARSET),
                key.getBytes(KeyGenerator.CHARSET));
        return TextCodec.getEncoder().encodeToString(bytes);
    }

    /**
     * 解密
     *
     * @param context Context
     * @param encoded 编码后的密文
     * @return 返回原文
     */
    public static String decrypt(Context context, String encoded)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        String key = KeyGenerator.createKey(context);
        // A different key or altered input usually surfaces later as BadPaddingException from the
        // padding check.
        byte[] bytes = TextCodec.getDecoder().decode(encoded);
        byte[] decryptedBytes = decryptBytes(bytes, key.getBytes(KeyGenerator.CHARSET));
        return new String(decryptedBytes, KeyGenerator.CHARSET);
    }

    public static byte[] encryptBytes(byte[] input, byte[] key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return cipher(input, key, Cipher.ENCRYPT_MODE);
    }

    public static byte[] decryptBytes(byte[] input, byte[] key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return cipher(input, key, Cipher.DECRYPT_MODE);
    }

    private static byte[] cipher(byte[] input, byte[] key, int mode) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // The key bytes are used exactly as given, with no hashing, so init throws
        // InvalidKeyException unless there are 16, 24 or 32 of them.
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        // The IV string is 16 ASCII characters, which gives the 16 bytes CBC needs, one AES block.
        byte[] ivBytes = KeyGenerator.IV.getBytes(KeyGenerator.CHARSET);
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        // A new Cipher is created on every call, so no cipher object is shared between calls or
        // threads.
        Cipher cipher = Cipher.getInstance(KeyGenerator.TRANSFORMATION);
        cipher.init(mode, keySpec, ivSpec);
        // With PKCS5 padding, encryption always outputs whole 16-byte blocks: 5 input bytes become
        // 16, and 16 become 32.
        return cipher.doFinal(input);
    }
}
