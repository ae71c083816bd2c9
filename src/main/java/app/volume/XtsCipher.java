/*
 * Holds one native XTS context for a chosen CipherAlgorithm and encrypts or decrypts data through
 * it, either as 512-byte sectors or as a single unit of any 16-byte-aligned length. The
 * constructor checks the key length, splits the key into data and tweak halves, and creates the
 * context with the backend chosen by the algorithm's ordinal. Every later call dispatches on that
 * same ordinal and passes nativeContext to it. The sector methods work in place on the caller's
 * buffer, while the single-unit methods return an encrypted copy. close destroys the context and
 * zeroes the handle, so any call made after close passes a handle of 0.
 */
package app.volume;

import com.solbelio.crypto.NativeCascadeSTA_XTS;
import com.solbelio.crypto.NativeCascadeXTS;
import com.solbelio.crypto.NativeSerpentXTS;
import com.solbelio.crypto.NativeTwofishXTS;
import com.solbelio.crypto.NativeXTS;

import java.util.Arrays;

import d4.l_2;

public final class XtsCipher {

    public final CipherAlgorithm algorithm;
    /**
     * First half of the combined key, given to the native context as the data key.
     */
    public final byte[] dataKey;
    /**
     * Second half of the combined key, given to the native context as the tweak key.
     */
    public final byte[] tweakKey;
    /**
     * Handle of the native context; 0 once close has run.
     */
    public long nativeContext;

    public XtsCipher(byte[] keyArray, CipherAlgorithm cipherAlgorithm) {
        this.algorithm = cipherAlgorithm;
        // The full key must match the algorithm's keySize exactly, and a key of any other length
        // is rejected before any native context is created.
        if (keyArray.length != cipherAlgorithm.keySize) {
            ColorTransform.failArgumentMessage("Invalid key size for XTS mode");
            throw null;
        }
        // The combined key is split into two equal halves.
        int length = keyArray.length / 2;
        // The key is split at half its length; for example, a 64-byte key gives indices 0 to 32
        // for the data key and 32 to 64 for the tweak key.
        this.dataKey = l_2.P(keyArray, 0, length);
        this.tweakKey = l_2.P(keyArray, length, keyArray.length);
        // Ordinal 0 selects NativeXTS, 1 NativeSerpentXTS, 2 NativeTwofishXTS, 3 NativeCascadeXTS
        // and 4 NativeCascadeSTA_XTS, and any other ordinal goes to failUnsupported. The same
        // mapping is repeated in every method below, so adding an algorithm means extending all of
        // them.
        int ordinal = cipherAlgorithm.ordinal();
        long createdContext = 0;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            ColorTransform.failUnsupported();
                            throw null;
                        }
                        NativeCascadeSTA_XTS nativeCascadeSTA_XTS = NativeCascadeSTA_XTS.INSTANCE;
                        createdContext = nativeCascadeSTA_XTS.createContext(this.dataKey, this.tweakKey);
                    } else {
                        NativeCascadeXTS nativeCascadeXTS = NativeCascadeXTS.INSTANCE;
                        createdContext = nativeCascadeXTS.createContext(this.dataKey, this.tweakKey);
                    }
                } else {
                    NativeTwofishXTS nativeTwofishXTS = NativeTwofishXTS.INSTANCE;
                    createdContext = nativeTwofishXTS.createContext(this.dataKey, this.tweakKey);
                }
            } else {
                NativeSerpentXTS nativeSerpentXTS = NativeSerpentXTS.INSTANCE;
                createdContext = nativeSerpentXTS.createContext(this.dataKey, this.tweakKey);
            }
        } else {
            NativeXTS nativeXTS = NativeXTS.INSTANCE;
            createdContext = nativeXTS.createContext(this.dataKey, this.tweakKey);
        }
        this.nativeContext = createdContext;
    }

    /**
     * Static counterpart of encrypt. It copies the input and encrypts the copy as a single unit
     * whose size is the whole input length, tweaked by the given sector, so the caller's array is
     * left unchanged. For example, a 48-byte input passes the alignment check and goes to the
     * backend with size 48 and count 1.
     */
    public static byte[] encryptBlock(XtsCipher xtsCipher, byte[] input, long sector) {
        CipherAlgorithm cipherAlgorithm = xtsCipher.algorithm;
        // The input length must be a multiple of the 16-byte cipher block; an empty input also
        // passes this check.
        if (input.length % 16 == 0) {
            byte[] copy = Arrays.copyOf(input, input.length);
            long startSector = sector;
            int ordinal = cipherAlgorithm.ordinal();
            if (ordinal == 0) {
                NativeXTS.INSTANCE.encryptSectors(xtsCipher.nativeContext, copy, 0, startSector, input.length, 1);
                return copy;
            }
            if (ordinal == 1) {
                NativeSerpentXTS nativeSerpentXTS = NativeSerpentXTS.INSTANCE;
                nativeSerpentXTS.encryptSectors(xtsCipher.nativeContext, copy, 0, startSector, input.length, 1);
                return copy;
            }
            if (ordinal == 2) {
                NativeTwofishXTS nativeTwofishXTS = NativeTwofishXTS.INSTANCE;
                nativeTwofishXTS.encryptSectors(xtsCipher.nativeContext, copy, 0, startSector, input.length, 1);
                return copy;
            }
            if (ordinal == 3) {
                NativeCascadeXTS nativeCascadeXTS = NativeCascadeXTS.INSTANCE;
                nativeCascadeXTS.encryptSectors(xtsCipher.nativeContext, copy, 0, startSector, input.length, 1);
                return copy;
            }
            if (ordinal == 4) {
                NativeCascadeSTA_XTS nativeCascadeSTA_XTS = NativeCascadeSTA_XTS.INSTANCE;
                nativeCascadeSTA_XTS.encryptSectors(xtsCipher.nativeContext, copy, 0, startSector, input.length, 1);
                return copy;
            }
            ColorTransform.failUnsupported();
        } else {
            ColorTransform.failArgumentMessage("Data size must be aligned to block size");
        }
        return null;
    }

    /**
     * Releases the native context only once. The handle is read, set to 0 and then destroyed, so a
     * second close finds 0 and skips the destroy. The key halves are passed to l_2.S on every
     * call, before the handle is checked.
     */
    public final void close() {
        l_2.S(this.dataKey);
        l_2.S(this.tweakKey);
        long context = this.nativeContext;
        if (context != 0) {
            this.nativeContext = 0L;
            int ordinal = this.algorithm.ordinal();
            if (ordinal == 0) {
                NativeXTS.INSTANCE.destroyContext(context);
                return;
            }
            if (ordinal == 1) {
                NativeSerpentXTS nativeSerpentXTS = NativeSerpentXTS.INSTANCE;
                nativeSerpentXTS.destroyContext(context);
                return;
            }
            if (ordinal == 2) {
                NativeTwofishXTS nativeTwofishXTS = NativeTwofishXTS.INSTANCE;
                nativeTwofishXTS.destroyContext(context);
                return;
            }
            if (ordinal == 3) {
                NativeCascadeXTS nativeCascadeXTS = NativeCascadeXTS.INSTANCE;
                nativeCascadeXTS.destroyContext(context);
                return;
            }
            if (ordinal == 4) {
                NativeCascadeSTA_XTS nativeCascadeSTA_XTS = NativeCascadeSTA_XTS.INSTANCE;
                nativeCascadeSTA_XTS.destroyContext(context);
            } else {
                ColorTransform.failUnsupported();
            }
        }
    }

    /**
     * Decrypts sectorCount consecutive 512-byte sectors, numbered from sector, in buffer starting
     * at offset. When source is a different array, that range is first copied from source to the
     * same offset in buffer, so both arrays share one offset and source is only read. For example,
     * offset 1024 with sectorCount 3 copies and decrypts bytes 1024 through 2559.
     */
    public final void decryptSectors(byte[] source, long sector, byte[] buffer, int offset, int sectorCount) {
        if (source != buffer) {
            System.arraycopy(source, offset, buffer, offset, sectorCount * 512);
        }
        int ordinal = this.algorithm.ordinal();
        if (ordinal == 0) {
            NativeXTS.INSTANCE.decryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
            return;
        }
        if (ordinal == 1) {
            NativeSerpentXTS nativeSerpentXTS = NativeSerpentXTS.INSTANCE;
            nativeSerpentXTS.decryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
        } else {
            if (ordinal == 2) {
                NativeTwofishXTS nativeTwofishXTS = NativeTwofishXTS.INSTANCE;
                nativeTwofishXTS.decryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
                return;
            }
            // Ordinal 3 skips this block and reaches the NativeCascadeXTS call after it.
            if (ordinal != 3) {
                if (ordinal == 4) {
                    NativeCascadeSTA_XTS nativeCascadeSTA_XTS = NativeCascadeSTA_XTS.INSTANCE;
                    nativeCascadeSTA_XTS.decryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
                    return;
                } else {
                    ColorTransform.failUnsupported();
                    return;
                }
            }
            NativeCascadeXTS nativeCascadeXTS = NativeCascadeXTS.INSTANCE;
            nativeCascadeXTS.decryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
        }
    }

    /**
     * Encryption counterpart of decryptSectors, with the same copy rule and fixed 512-byte sector
     * size. When source and buffer are the same array, as EncryptSectorTask passes them, the
     * sectors are encrypted in place.
     */
    public final void encryptSectors(byte[] source, long sector, byte[] buffer, int offset, int sectorCount) {
        if (source != buffer) {
            System.arraycopy(source, offset, buffer, offset, sectorCount * 512);
        }
        int ordinal = this.algorithm.ordinal();
        if (ordinal == 0) {
            NativeXTS.INSTANCE.encryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
            return;
        }
        if (ordinal == 1) {
            NativeSerpentXTS nativeSerpentXTS = NativeSerpentXTS.INSTANCE;
            nativeSerpentXTS.encryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
        } else {
            if (ordinal == 2) {
                NativeTwofishXTS nativeTwofishXTS = NativeTwofishXTS.INSTANCE;
                nativeTwofishXTS.encryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
                return;
            }
            // Ordinal 3 skips this block and reaches the NativeCascadeXTS call after it.
            if (ordinal != 3) {
                if (ordinal == 4) {
                    NativeCascadeSTA_XTS nativeCascadeSTA_XTS = NativeCascadeSTA_XTS.INSTANCE;
                    nativeCascadeSTA_XTS.encryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
                    return;
                } else {
                    ColorTransform.failUnsupported();
                    return;
                }
            }
            NativeCascadeXTS nativeCascadeXTS = NativeCascadeXTS.INSTANCE;
            nativeCascadeXTS.encryptSectors(this.nativeContext, buffer, offset, sector, 512, sectorCount);
        }
    }

    /**
     * Instance form of encryptBlock with the same rules: the input is copied, checked for 16-byte
     * alignment and encrypted as one unit of input.length bytes at the given sector. For example,
     * a 1024-byte input goes to the backend as count 1 with size 1024, not as two 512-byte
     * sectors.
     */
    public final byte[] encrypt(long sector, byte[] input) {
        CipherAlgorithm cipherAlgorithm = this.algorithm;
        if (input.length % 16 == 0) {
            byte[] copy = Arrays.copyOf(input, input.length);
            int ordinal = cipherAlgorithm.ordinal();
            if (ordinal == 0) {
                NativeXTS.INSTANCE.encryptSectors(this.nativeContext, copy, 0, sector, input.length, 1);
                return copy;
            }
            if (ordinal == 1) {
                NativeSerpentXTS nativeSerpentXTS = NativeSerpentXTS.INSTANCE;
                nativeSerpentXTS.encryptSectors(this.nativeContext, copy, 0, sector, input.length, 1);
                return copy;
            }
            if (ordinal == 2) {
                NativeTwofishXTS nativeTwofishXTS = NativeTwofishXTS.INSTANCE;
                nativeTwofishXTS.encryptSectors(this.nativeContext, copy, 0, sector, input.length, 1);
                return copy;
            }
            if (ordinal == 3) {
                NativeCascadeXTS nativeCascadeXTS = NativeCascadeXTS.INSTANCE;
                nativeCascadeXTS.encryptSectors(this.nativeContext, copy, 0, sector, input.length, 1);
                return copy;
            }
            if (ordinal == 4) {
                NativeCascadeSTA_XTS nativeCascadeSTA_XTS = NativeCascadeSTA_XTS.INSTANCE;
                nativeCascadeSTA_XTS.encryptSectors(this.nativeContext, copy, 0, sector, input.length, 1);
                return copy;
            }
            ColorTransform.failUnsupported();
        } else {
            ColorTransform.failArgumentMessage("Data size must be aligned to block size");
        }
        return null;
    }
}
