package app.volume;

import android.content.Context;
import android.net.Uri;

import com.solbelio.crypto.NativePkcs5;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

/** VeraCrypt's password, keyfile and header-key rules, and the header and FAT32 format of new volumes. */
public final class VolumeCrypto {

    /**
     * Only the first 1 MiB of each keyfile reaches the pool. Later bytes have no effect.
     */
    private static final int KEYFILE_READ_LIMIT = 1024 * 1024;

    private VolumeCrypto() {}

    /** The password as UTF-8 bytes. */
    public static byte[] passwordBytes(char[] password) throws CharacterCodingException {
        // The default encoder reports unpaired surrogates with CharacterCodingException instead of
        // replacing them.
        ByteBuffer encoded = StandardCharsets.UTF_8.newEncoder().encode(CharBuffer.wrap(password));
        byte[] bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
        // The encoder's buffer still holds the password, so it is zeroed when array-backed. The
        // caller owns the char[] and the returned bytes.
        if (encoded.hasArray()) {
            Arrays.fill(encoded.array(), (byte) 0);
        }
        return bytes;
    }

    /** PBKDF2 of the password with the PRF of {@code prf}. */
    public static byte[] deriveKey(byte[] password, byte[] salt, int iterations, CipherSpec prf, int keyLength)
            throws InvalidKeyException, NoSuchAlgorithmException {
        // A null result is treated as an unsupported PRF and reported under the spec's label.
        byte[] key = NativePkcs5.pbkdf2(prf.prfId, password, salt, iterations, keyLength);
        if (key == null) {
            throw new NoSuchAlgorithmException(prf.label);
        }
        return key;
    }

    /**
     * Applies the keyfiles to the password (VeraCrypt's keyfile pool): the CRC-32 state of each keyfile's bytes
     * is added into a 64-byte pool (128 when the password is longer than 64 bytes), and the pool is added to the
     * zero-padded password. Returns the bytes, or a c4.Failure.
     */
    public static Serializable processKeyfiles(char[] password, List<Uri> keyfiles, Context context) {
        try {
            byte[] passwordBytes = passwordBytes(password);
            // Example: a 20-byte password uses a 64-byte pool, and a 65-byte one uses 128.
            int poolSize = passwordBytes.length <= 64 ? 64 : 128;
            byte[] pool = new byte[poolSize];
            byte[] buffer = new byte[65536];
            // With no keyfiles the pool stays zero, and the result is the password zero-padded to
            // at least 64 bytes.
            for (Uri keyfile : keyfiles) {
                InputStream input = context.getContentResolver().openInputStream(keyfile);
                if (input == null) {
                    return new c4.Failure(new Exception("Cannot open keyfile " + keyfile));
                }
                // Each keyfile starts a fresh all-ones CRC state, and the state is used without a
                // final XOR.
                int crc = 0xFFFFFFFF;
                int position = 0;
                int total = 0;
                try {
                    int count;
                    // Each read is capped at the remaining limit, so total never passes 1 MiB. A
                    // read of 0 or -1 ends the file.
                    while (total < KEYFILE_READ_LIMIT
                            && (count = input.read(buffer, 0, Math.min(buffer.length, KEYFILE_READ_LIMIT - total))) > 0) {
                        for (int i = 0; i < count; i++) {
                            // buffer[i] is sign-extended, but & 0xFF keeps the index in 0..255.
                            crc = Crc32.crcTable[(crc ^ buffer[i]) & 0xFF] ^ (crc >>> 8);
                            // After every input byte, the four bytes of the running CRC are added
                            // to the pool, most significant first. The additions wrap mod 256 and
                            // the position wraps at poolSize.
                            for (int shift = 24; shift >= 0; shift -= 8) {
                                pool[position] = (byte) (pool[position] + (crc >>> shift));
                                position = (position + 1) % poolSize;
                            }
                        }
                        total += count;
                    }
                } finally {
                    input.close();
                }
                // A keyfile with no bytes fails the whole call instead of being skipped.
                if (total == 0) {
                    return new c4.Failure(new Exception("Keyfile is empty: " + keyfile));
                }
            }
            // Example: a 10-byte password becomes 64 bytes and a 100-byte one 128. A 200-byte one
            // stays 200, with the pool added to its first 128.
            byte[] result = Arrays.copyOf(passwordBytes, Math.max(passwordBytes.length, poolSize));
            for (int i = 0; i < poolSize; i++) {
                result[i] = (byte) (result[i] + pool[i]);
            }
            Arrays.fill(passwordBytes, (byte) 0);
            Arrays.fill(pool, (byte) 0);
            return result;
        } catch (Exception e) {
            return new c4.Failure(e);
        }
    }

    /**
     * The 512-byte header of a normal volume: the salt, then bytes 64..511 encrypted with the header key.
     * The data area starts at 128 KiB and ends where the backup headers (the last 128 KiB) begin.
     */
    public static byte[] buildHeader(byte[] salt64, byte[] headerKey, byte[] masterKey, long containerBytes,
            CipherAlgorithm algorithm) {
        // Example: a 10 MiB container has 10485760 - 262144 = 10223616 data bytes.
        long dataSize = containerBytes - 262144L;
        return sealHeader(salt64, headerKey, masterKey, 0L, dataSize, 131072L, algorithm);
    }

    /** The header of a hidden volume whose data area of {@code hiddenDataSize} bytes starts at host offset {@code hiddenOffset}. */
    public static byte[] buildHiddenHeader(byte[] salt, byte[] headerKey, byte[] masterKey, long hiddenDataSize,
            long hiddenOffset, CipherAlgorithm algorithm) {
        // The hidden-size field and the data size get the same value.
        return sealHeader(salt, headerKey, masterKey, hiddenDataSize, hiddenDataSize, hiddenOffset, algorithm);
    }

    /**
     * Fills the unused space of both header groups with random bytes and formats the data area of a new normal
     * volume as FAT32.
     */
    public static void formatVolume(RandomAccessFile file, byte[] masterKey, long containerBytes, CipherAlgorithm algorithm)
            throws IOException {
        // Example: bytes 512..131071 of the first group, then the same span after the backup
        // header at containerBytes - 131072.
        byte[] filler = new byte[131072 - 512];
        SecureRandom random = new SecureRandom();
        random.nextBytes(filler);
        file.seek(512L);
        file.write(filler);
        // New random bytes are drawn so the two filled areas differ.
        random.nextBytes(filler);
        file.seek(containerBytes - 131072L + 512L);
        file.write(filler);
        formatFat32(file, masterKey, 131072L, containerBytes - 262144L, algorithm);
    }

    /** Formats the data area of a new hidden volume as FAT32. */
    public static void formatHiddenVolume(RandomAccessFile file, byte[] masterKey, long hiddenOffset, long hiddenDataSize,
            CipherAlgorithm algorithm) throws IOException {
        formatFat32(file, masterKey, hiddenOffset, hiddenDataSize, algorithm);
    }

    /**
     * VeraCrypt's version 5 header; the fields are big-endian at their offsets in the header, and bytes 64..511
     * are encrypted as one XTS data unit numbered 0.
     */
    private static byte[] sealHeader(byte[] salt, byte[] headerKey, byte[] masterKey, long hiddenVolumeSize,
            long dataSize, long dataOffset, CipherAlgorithm algorithm) {
        // ByteBuffer is big-endian by default, which the header fields need.
        ByteBuffer header = ByteBuffer.allocate(512);
        // salt must hold at least 64 bytes, and only the first 64 are used.
        header.put(salt, 0, 64);
        header.put("VERA".getBytes(StandardCharsets.US_ASCII));
        header.putShort(68, (short) 5);
        header.putShort(70, (short) 0x010b);
        header.putLong(92, hiddenVolumeSize);
        header.putLong(100, dataSize);
        header.putLong(108, dataOffset);
        header.putLong(116, dataSize);
        header.putInt(128, 512);
        byte[] keyArea = new byte[256];
        new SecureRandom().nextBytes(keyArea);
        // masterKey must fit in 256 bytes. The random tail fills the rest of the key area.
        System.arraycopy(masterKey, 0, keyArea, 0, masterKey.length);
        header.position(256);
        header.put(keyArea);
        Arrays.fill(keyArea, (byte) 0);
        byte[] bytes = header.array();
        // The key-area CRC goes in first because offset 72 lies inside the span 64..251 that the
        // next checksum covers.
        header.putInt(72, Crc32.checksum(bytes, 256, 256));
        header.putInt(252, Crc32.checksum(bytes, 64, 188));
        byte[] plain = Arrays.copyOfRange(bytes, 64, 512);
        // Only the first keySize bytes of the header key are used.
        XtsCipher cipher = new XtsCipher(Arrays.copyOf(headerKey, algorithm.keySize), algorithm);
        try {
            // The 448 bytes after the 64-byte salt are replaced by their ciphertext.
            System.arraycopy(cipher.encrypt(0L, plain), 0, bytes, 64, 448);
        } finally {
            cipher.close();
            Arrays.fill(plain, (byte) 0);
        }
        return bytes;
    }

    /**
     * Writes an empty FAT32 (512-byte sectors, 32 reserved sectors, two FATs, root directory in cluster 2) to the
     * data area at host offset {@code dataOffset}: the reserved sectors, both FATs and the root cluster, encrypted
     * with the master key, sector s being data unit dataOffset / 512 + s. Later clusters stay unwritten.
     */
    private static void formatFat32(RandomAccessFile file, byte[] masterKey, long dataOffset, long dataSize,
            CipherAlgorithm algorithm) throws IOException {
        // Example: 10223616 bytes give 19968 sectors and 9 MiB, so 1 sector per cluster. The FAT
        // is then 155 sectors and there are 19626 clusters.
        long totalSectors = dataSize / 512;
        long megabytes = dataSize >> 20;
        // Over 32 GiB gives 64 sectors per cluster, over 16 GiB 32, over 8 GiB 16, over 260 MiB 8,
        // and otherwise 1.
        int sectorsPerCluster = megabytes > 32768 ? 64 : megabytes > 16384 ? 32 : megabytes > 8192 ? 16
                : megabytes > 260 ? 8 : 1;
        int reservedSectors = 32;
        // For 1 sector per cluster the divisor is 129, and the FAT size below is rounded up.
        long fatDivisor = (256L * sectorsPerCluster + 2) / 2;
        long sectorsPerFat = (totalSectors - reservedSectors + fatDivisor - 1) / fatDivisor;
        long clusterCount = (totalSectors - reservedSectors - 2 * sectorsPerFat) / sectorsPerCluster;

        ByteBuffer boot = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        boot.put(new byte[] {(byte) 0xEB, 0x58, (byte) 0x90});
        boot.put("MSDOS5.0".getBytes(StandardCharsets.US_ASCII));
        boot.putShort(11, (short) 512);
        boot.put(13, (byte) sectorsPerCluster);
        boot.putShort(14, (short) reservedSectors);
        boot.put(16, (byte) 2);
        boot.put(21, (byte) 0xF8);
        boot.putShort(24, (short) 63);
        boot.putShort(26, (short) 255);
        boot.putInt(32, (int) totalSectors);
        boot.putInt(36, (int) sectorsPerFat);
        boot.putInt(44, 2);
        boot.putShort(48, (short) 1);
        boot.putShort(50, (short) 6);
        boot.put(64, (byte) 0x80);
        boot.put(66, (byte) 0x29);
        boot.putInt(67, new SecureRandom().nextInt());
        boot.position(71);
        boot.put("NO NAME    ".getBytes(StandardCharsets.US_ASCII));
        boot.position(82);
        boot.put("FAT32   ".getBytes(StandardCharsets.US_ASCII));
        boot.putShort(510, (short) 0xAA55);

        ByteBuffer fsInfo = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        fsInfo.putInt(0, 0x41615252);
        fsInfo.putInt(484, 0x61417272);
        // clusterCount - 1 clusters are free because cluster 2 holds the root directory, so the
        // next free one is 3.
        fsInfo.putInt(488, (int) (clusterCount - 1));
        fsInfo.putInt(492, 3);
        fsInfo.putInt(508, 0xAA550000);

        ByteBuffer fat = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        // Entries 0 and 1 are reserved. Entry 2 ends the root directory's one-cluster chain.
        fat.putInt(0, 0x0FFFFFF8);
        fat.putInt(4, 0x0FFFFFFF);
        fat.putInt(8, 0x0FFFFFFF);

        // The boot sector and FSInfo go at 0 and 1 and their copies at 6 and 7, as set at offsets
        // 50 and 48. Then comes the first sector of each FAT.
        long[] sectors = {0, 1, 6, 7, reservedSectors, reservedSectors + sectorsPerFat};
        byte[][] contents = {boot.array(), fsInfo.array(), boot.array(), fsInfo.array(), fat.array(), fat.array()};
        // Everything through the root cluster is written, and it is all zeros except those six
        // sectors. Example: 32 + 2 * 155 + 1 = 343 sectors.
        long end = reservedSectors + 2 * sectorsPerFat + sectorsPerCluster;
        // Each pass covers 2048 sectors (1 MiB), and the last pass may be shorter.
        byte[] chunk = new byte[2048 * 512];
        XtsCipher cipher = new XtsCipher(masterKey, algorithm);
        try {
            for (long start = 0; start < end; start += 2048) {
                int count = (int) Math.min(2048, end - start);
                // The chunk is cleared on every pass so the previous pass's sectors are not
                // written again.
                Arrays.fill(chunk, (byte) 0);
                for (int i = 0; i < sectors.length; i++) {
                    if (sectors[i] >= start && sectors[i] < start + count) {
                        System.arraycopy(contents[i], 0, chunk, (int) (sectors[i] - start) * 512, 512);
                    }
                }
                cipher.encryptSectors(chunk, dataOffset / 512 + start, chunk, 0, count);
                file.seek(dataOffset + start * 512);
                file.write(chunk, 0, count * 512);
            }
        } finally {
            cipher.close();
        }
    }
}
