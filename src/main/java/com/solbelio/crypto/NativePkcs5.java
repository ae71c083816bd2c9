/*
 * Declares one static native PBKDF2 call returning derived key bytes. A failed library load is
 * silently ignored.
 */
package com.solbelio.crypto;

/**
 * Native PBKDF2 key derivation.
 */
public abstract class NativePkcs5 {

    static {
        try { System.loadLibrary("veracrypt_crypto"); }
        catch (UnsatisfiedLinkError e) {}
    }

    public static native byte[] pbkdf2(int prf, byte[] password, byte[] salt, int iterations, int keyLengthBytes);
}
