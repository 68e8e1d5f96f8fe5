/*
 * Signs a UTF-8 string with an RSA private key given as Base64 PKCS#8 bytes and returns the
 * signature as Base64 text. The rsa2 flag picks SHA-256 or SHA-1 as the digest through
 * getSignAlgorithm. Any failure is printed and turned into null.
 */
package com.example.cchuangjiang.a3thParty.AliPay;

import com.example.cchuangjiang.a3thParty.security.Base64Codec;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

    private static final String KEY_ALGORITHM = "RSA";

    private static final String SHA1_SIGN_ALGORITHM = "SHA1WithRSA";
    private static final String SHA256_SIGN_ALGORITHM = "SHA256WithRSA";

    private static final String CHARSET_UTF8 = "UTF-8";

    /**
     * 签名
     *
     * @param content       待签名内容
     * @param privateKey    商户私钥
     * @param rsa2          是否是rsa2签名方式
     */
    public static String sign(String content, String privateKey, boolean rsa2) {
        try {
            // The key must be Base64 of a PKCS#8 DER private key; any other format makes
            // generatePrivate throw, and sign then returns null.
            PKCS8EncodedKeySpec priPkcs8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(KEY_ALGORITHM);
            PrivateKey priKey = keyf.generatePrivate(priPkcs8);

            java.security.Signature signature = java.security.Signature
                    .getInstance(getSignAlgorithm(rsa2));

            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET_UTF8));

            byte[] signed = signature.sign();

            return Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is reached only after an exception, so callers must check for null rather than
        // expect a signature.
        return null;
    }
    /**
     * 签名方式
     *
     * @param rsa2
     *            false-rsa以及true-rsa2
     */
    private static String getSignAlgorithm(boolean rsa2) {
        // true gives SHA256WithRSA (RSA2) and false gives SHA1WithRSA (plain RSA).
        if (rsa2) {
            return SHA256_SIGN_ALGORITHM;
        }
        else
        {
            return SHA1_SIGN_ALGORITHM;
        }
    }


}
