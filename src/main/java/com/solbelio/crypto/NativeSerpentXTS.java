/*
 * Wraps the native XTS routines in a single instance. A long context handle from createContext
 * carries the keys into encryptSectors and decryptSectors until destroyContext frees it.
 */
package com.solbelio.crypto;

/**
 * JNI wrapper for Serpent XTS encrypt/decrypt.
 */
public final class NativeSerpentXTS {
    public static final NativeSerpentXTS INSTANCE = new NativeSerpentXTS();

    private static boolean loaded = false;
    static {
        try { System.loadLibrary("veracrypt_crypto"); loaded = true; }
        catch (UnsatisfiedLinkError e) {}
    }

    private NativeSerpentXTS() {}
    /**
     * Lets callers detect a failed library load, which the static block only swallows. Calling the
     * natives after such a failure throws UnsatisfiedLinkError.
     */
    public boolean isAvailable() { return loaded; }

    public native long createContext(byte[] key1, byte[] key2);
    public native void encryptSectors(long ctx, byte[] data, int offset, long baseSectorNum, int sectorCount, int sectorSize);
    public native void decryptSectors(long ctx, byte[] data, int offset, long baseSectorNum, int sectorCount, int sectorSize);
    public native void destroyContext(long ctx);
}
