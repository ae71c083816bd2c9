/*
 * Holds one shared instance whose native methods encrypt and decrypt sectors through an opaque
 * long context handle. The handle returned by createContext is passed to each sector call and is
 * released with destroyContext.
 */
package com.solbelio.crypto;

/**
 * JNI wrapper for STA-type cascade XTS encrypt/decrypt.
 */
public final class NativeCascadeSTA_XTS {
    public static final NativeCascadeSTA_XTS INSTANCE = new NativeCascadeSTA_XTS();

    private static boolean loaded = false;
    static {
        try { System.loadLibrary("veracrypt_crypto"); loaded = true; }
        catch (UnsatisfiedLinkError e) {}
    }

    private NativeCascadeSTA_XTS() {}
    /**
     * Reports whether the static library load succeeded. The load error is swallowed, so callers
     * must check this first: otherwise the native calls throw UnsatisfiedLinkError.
     */
    public boolean isAvailable() { return loaded; }

    public native long createContext(byte[] key1, byte[] key2);
    public native void encryptSectors(long ctx, byte[] data, int offset, long baseSectorNum, int sectorCount, int sectorSize);
    public native void decryptSectors(long ctx, byte[] data, int offset, long baseSectorNum, int sectorCount, int sectorSize);
    public native void destroyContext(long ctx);
}
