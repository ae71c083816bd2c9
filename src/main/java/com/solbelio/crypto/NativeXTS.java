package com.solbelio.crypto;

public final class NativeXTS {
    public static final NativeXTS INSTANCE = new NativeXTS();

    private static boolean loaded = false;
    static {
        try {
            System.loadLibrary("veracrypt_crypto");
            loaded = true;
        }
        catch (UnsatisfiedLinkError e) {}
    }

    private NativeXTS() {}

    public boolean isAvailable() {
        return loaded && nativeIsAvailable();
    }

    public native boolean hasHardwareAES();

    // Create XTS context from two keys
    public native long createContext(byte[] key1, byte[] key2);

    // Encrypt/decrypt sectors in-place within the data array
    // dataOffset: byte offset into data array
    // sectorCount: number of consecutive sectors
    // sectorSize: size of each sector in bytes
    // baseSectorNumber: starting sector number (for XTS tweak)
    public native void encryptSectors(long ctx, byte[] data, int dataOffset,
                                       long baseSectorNumber, int sectorCount,
                                       int sectorSize);
    public native void decryptSectors(long ctx, byte[] data, int dataOffset,
                                       long baseSectorNumber, int sectorCount,
                                       int sectorSize);

    public native void destroyContext(long ctx);

    private native boolean nativeIsAvailable();
}
