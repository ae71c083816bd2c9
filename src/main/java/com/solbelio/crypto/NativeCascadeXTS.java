/*
 * Offers a singleton of native sector encrypt and decrypt calls that work through a context
 * handle. Callers obtain the handle from createContext, reuse it for sector calls, then free it
 * with destroyContext.
 */
package com.solbelio.crypto;

/**
 * JNI wrapper for cascade XTS encrypt/decrypt.
 */
public final class NativeCascadeXTS {
    public static final NativeCascadeXTS INSTANCE = new NativeCascadeXTS();

    private static boolean loaded = false;
    static {
        try { System.loadLibrary("veracrypt_crypto"); loaded = true; }
        catch (UnsatisfiedLinkError e) {}
    }

    private NativeCascadeXTS() {}
    /**
     * Returns false when the library failed to load. In that case any native method here throws
     * UnsatisfiedLinkError when it is called.
     */
    public boolean isAvailable() { return loaded; }

    public native long createContext(byte[] key1, byte[] key2);
    public native void encryptSectors(long ctx, byte[] data, int offset, long baseSectorNum, int sectorCount, int sectorSize);
    public native void decryptSectors(long ctx, byte[] data, int offset, long baseSectorNum, int sectorCount, int sectorSize);
    public native void destroyContext(long ctx);
}
