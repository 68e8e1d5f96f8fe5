package com.example.cchuangjiang.a3thParty.security;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密：AES/CBC/PKCS5Padding，密钥与向量各 16 字节(UTF-8)，密文 Base64(不换行)
 */
public class AesUtil {

    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String KEY = "chuanhuotong2016";
    public static final String IV = "0392039203920300";

    private static AesUtil instance = null;

    private AesUtil() {
    }

    public static synchronized AesUtil getInstance() {
        if (instance == null) {
            instance = new AesUtil();
        }
        return instance;
    }

    // 加密
    public String encrypt(String src) throws Exception {
        Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);
        byte[] encrypted = cipher.doFinal(src.getBytes(StandardCharsets.UTF_8));
        return Base64Codec.encode(encrypted);
    }

    // 解密，不是密文时抛出异常
    public String decrypt(String src) throws Exception {
        Cipher cipher = createCipher(Cipher.DECRYPT_MODE);
        byte[] original = cipher.doFinal(Base64Codec.decode(src));
        return new String(original, StandardCharsets.UTF_8);
    }

    private Cipher createCipher(int mode) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, keySpec, ivSpec);
        return cipher;
    }
}
