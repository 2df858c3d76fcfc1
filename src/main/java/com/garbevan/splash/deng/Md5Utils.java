/*
 * Hex-encodes a message digest of a string; md5 fixes the algorithm to MD5.
 */
package com.garbevan.splash.deng;

import java.security.MessageDigest;

public class Md5Utils {
    private static final String encryModel = "MD5";

    public static String md5(String str){
        return encrypt(encryModel, str);
    }

    public static String encrypt(String model, String str){
        StringBuffer sb = new StringBuffer();
        try{
            MessageDigest digest = MessageDigest.getInstance(model);
            digest.update(str.getBytes());
            byte[] md5Bytes = digest.digest();

            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking turns a signed byte into 0 to 255, so -1 becomes 255, written "ff".
                int val = md5Bytes[i] & 0xff;
                // Pads values below 16, so 10 gives "0a" and MD5's 16 bytes give 32 characters.
                if(val < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(val));
            }
        }catch (Exception e){
            return "";
        }
        return sb.toString();
    }
}
