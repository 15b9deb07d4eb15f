/*
 * Encrypts and decrypts strings with AES through the javax.crypto Cipher API and carries
 * ciphertext as Base64 text. The one-argument aesEncrypt and aesDecrypt use the class key and the
 * class transformation, and they turn every failure into an empty string. The encrypt and decrypt
 * pair takes a transformation and a key and lets checked exceptions reach the caller. The
 * two-argument aesEncrypt and aesDecrypt run through the byte-level helpers and the Base64 helpers
 * with a caller-supplied key. Each call builds a fresh Cipher, so no cipher state is shared
 * between calls.
 */
package com.ixvirel.kalazan.mobile.utils;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    // 密钥
    private static final String KEY= "REPLACE_WITH_KEY";

    // 算法/模式/填充
    private static final String ALGORITHMSTR = "AES/ECB/PKCS5Padding";

    /**
     * Blank input (null, empty, whitespace-only or the String "null", per StringUtils.isBlank)
     * returns "" without touching the cipher. Any decryption exception, such as bad Base64, a
     * wrong key or bad padding, also returns "". Callers therefore cannot tell a failure from
     * empty plaintext.
     */
    public static String aesDecrypt( String src ) {
        try {
            if (StringUtils.isBlank(src)) return "";
            return decrypt( ALGORITHMSTR, src, KEY);
        } catch (Exception e) {
            // 解密失败时返回空串
        }
        return "";
    }

    /**
     * On any exception, including the NullPointerException a null src causes inside encrypt, the
     * stack trace is printed and "" is returned.
     */
    public static String aesEncrypt(String src) {
        try {
            return encrypt( ALGORITHMSTR, src, KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * BigInteger(1, bytes) reads the bytes as an unsigned number, so leading zero bytes vanish.
     * For example, {0x00, 0x0f} in radix 16 gives "f", and an empty array gives "0".
     */
    public static String binary(byte[] bytes, int radix) {
        return new BigInteger(1, bytes).toString(radix);
    }

    /**
     * BASE64 编码
     *
     * @param bytes
     */
    public static String base64Encode(byte[] bytes) throws Exception {
        return new String(Base64.getEncoder().encode(bytes));
    }

    /**
     * BASE64 解码
     *
     * @param base64Code
     */
    public static byte[] base64Decode(String base64Code) throws Exception {
        // Returns null rather than throwing when isEmpty sees null, only spaces, or "null".
        // Malformed Base64 makes the decoder throw IllegalArgumentException.
        return (StringUtils.isEmpty(base64Code) ? null : Base64.getDecoder().decode(base64Code.getBytes("utf-8")));
    }

    /**
     * 加密
     *
     * @param content  需要加密的内容
     * @param password 加密密码
     */
    public static byte[] aesEncryptToBytes(String content, String password) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        byte[] e = content.getBytes("UTF-8");
        // The key bytes come from the default charset and must total 16, 24 or 32 bytes, otherwise
        // init throws InvalidKeyException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes(), "AES"));

        // PKCS5 padding always adds 1 to 16 bytes. A 5-byte input therefore becomes 16 bytes of
        // output, and a 16-byte input becomes 32.
        byte[] result = cipher.doFinal(e);


        return result;
    }


    /**
     * 加密可以使用cipher多次update,只有doFinal的时候才将所有的buffer进行加密
     *
     * @param algorithmStr AES/CBC/PKCS5Padding   AES/ECB/PKCS5Padding
     * @param message      需要加密的内容
     * @param key          加密密码
     */
    public static String encrypt(String algorithmStr, String message, String key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(algorithmStr);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));

        // Plaintext bytes use the platform default charset, which matches the new String(...) in
        // decrypt. aesEncryptToBytes uses UTF-8 explicitly instead.
        byte[] cipherText = cipher.doFinal(message.getBytes());
        return Base64.getEncoder().encodeToString(cipherText);
    }

    /**
     * Pairs with the two-argument aesDecrypt: UTF-8 plaintext, the class transformation, the
     * caller's key, and Base64 output.
     */
    public static String aesEncrypt(String content, String password) throws Exception {
        return base64Encode(aesEncryptToBytes(content, password));
    }


    /**
     * 解密
     *
     * @param encryptBytes 待解密的bytes
     * @param decryptKey   解密密钥
     */
    public static String aesDecryptByBytes(byte[] encryptBytes, String decryptKey) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decryptKey.getBytes(), "AES"));
        // A wrong key or corrupted input usually surfaces here as BadPaddingException.
        byte[] decryptBytes = cipher.doFinal(encryptBytes);
        return new String(decryptBytes, "utf-8");
    }

    /**
     * 解密
     */
    public static String decrypt(String algorithmStr, String message, String key) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(algorithmStr);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        // After Base64 decoding, the length must be a multiple of 16, otherwise doFinal throws
        // IllegalBlockSizeException.
        byte[] cipherText = cipher.doFinal(Base64.getDecoder().decode(message));

        return new String(cipherText);
    }

    /**
     * Unlike the one-argument aesDecrypt, empty input returns null here, and failures propagate to
     * the caller.
     */
    public static String aesDecrypt(String encryptStr, String decryptKey) throws Exception {
        return StringUtils.isEmpty(encryptStr) ? null : aesDecryptByBytes(base64Decode(encryptStr), decryptKey);
    }


    /**
     * Round-trips a small JSON string through the one-argument helpers and prints the ciphertext
     * and the decrypted result.
     */
    public static void main(String[] args) {
        System.out.println("=============================");
        String body="{\"id\":1,\"name\":\"测试加密\"}";
        String encrypt=aesEncrypt(body);
        System.out.println("密钥: "+KEY);
        System.out.println("算法: AES/ECB/PKCS7Padding 或者 AES/ECB/PKCS5Padding");
        System.out.println("加密后："+encrypt);
        System.out.println("解密后："+AES.aesDecrypt(encrypt));

        System.out.println("=============================");


    }


}
