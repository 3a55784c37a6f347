/*
 * Declares static native methods with no Java bodies, so every call goes through JNI, and the JVM
 * throws UnsatisfiedLinkError if no loaded native library supplies the method. The class has no
 * Java fields, so any state kept between calls lives on the native side.
 */
package com.misavan.android.lib.security;

import android.content.Context;

public class EncryptUtils {

    public static native void  destroyCrypto();

    public static native byte[] dncMessage(byte[] bytes, int length, byte[] seal, int sealLength);

    public static native byte[] encMessage(byte[] bytes, int length);

    public static native byte[] getRsaPrivateKey();

    public static native byte[] getRsaPublicKey();

    public static native byte[] getSeal();

    public static native int initCrypto(Context context);

    public static native void initKeyUploadSuccess();

    public static native byte[] realRsaDecrypt(byte[] bytes, int length);

    public static native byte[] realRsaEncrypt(byte[] bytes, int length);

    public static native byte[] rsaDecrypt(byte[] bytes, int length);

    public static native byte[] rsaEncrypt(byte[] bytes, int length);

    public static native boolean setRsaPubKey(byte[] bytes, int length);

}
