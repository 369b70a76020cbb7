package com.galrivo.app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding over UTF-8 text, Base64 (standard alphabet, no line breaks) outside.
 * KEY and IV are 16 ASCII characters (AES-128); the server decrypts with the same two.
 */
public class AESOperator {
    public static final String KEY = "GalrivoAesKey128";
    public static final String IV = "GalrivoAesIv0016";
    private static final AESOperator INSTANCE = new AESOperator();

    public static AESOperator getInstance() {
        return INSTANCE;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV.getBytes("UTF-8")));
        return cipher;
    }

    public String encrypt(String text) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public String decrypt(String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(base64, Base64.NO_WRAP)), "UTF-8");
    }

    /** AES of "rr-passId-rr" (rr: two random characters), the userID of box, sign and share calls. */
    public String getAesUserId() {
        try {
            return encrypt(RandomUtils.getRandom(2) + "-" + SPUtil.getInstance().getPassId("user_id", "") + "-" + RandomUtils.getRandom(2));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
