/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using the fixed
 * key and IV constants. encode turns UTF-8 text into Base64 ciphertext, and decode reverses it.
 * Each call builds its own key and Cipher, so calls share no mutable state. The key and IV bytes
 * come from getBytes() in the platform default charset.
 */
package com.galrivo.app.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * android des3 加密工具类
 */
public class AndroidDes3Util {
    //向量字符串
    private final static String iv = "YOUR_IV_";
    //算法方式 desede
    //加解密统一使用的编码方式
    private final static String encoding = "utf-8";
    //密钥字符串
    private final static String secretKey = "YOUR_3DES_KEY_24_BYTES__";

    /**
     * 3DES加密
     *
     * @param plainText 加密文本
     * @throws Exception
     */
    public static String encode(String plainText) throws Exception {
        // DESedeKeySpec takes the first 24 key bytes and throws InvalidKeyException when fewer are
        // given.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        Key deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // CBC with a DES-block cipher needs an 8-byte IV, otherwise init throws.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
        byte[] encryptData = cipher.doFinal(plainText.getBytes(encoding));
        // Base64.DEFAULT wraps long output and ends it with a newline, and callers receive those
        // characters in the result.
        return Base64.encodeToString(encryptData, Base64.DEFAULT);
    }

    /**
     * 3DES解密
     *
     * @param encryptText 解密文本
     * @throws Exception
     */
    public static String decode(String encryptText) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        Key deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());

        cipher.init(Cipher.DECRYPT_MODE, deskey, ips);
        // A wrong key or IV, or altered input, normally fails padding in doFinal and is thrown to
        // the caller.
        byte[] decryptData = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));

        return new String(decryptData, encoding);
    }
}
