package app.volume;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solbelio.crypto.NativeCascadeSTA_XTS;
import com.solbelio.crypto.NativeXTS;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeFormatTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static final long CONTAINER = 4L * 1024 * 1024;

    /** Writes a header and formats its volume the way VolumeCreationTask and HiddenVolumeTask do. */
    static byte[] create(RandomAccessFile file, boolean hidden, long hiddenOffset, long hiddenDataSize,
            CipherAlgorithm algorithm, byte[] masterKey) throws Exception {
        byte[] salt = new byte[64];
        new SecureRandom().nextBytes(salt);
        byte[] headerKey = VolumeCrypto.deriveKey("secret".getBytes(StandardCharsets.UTF_8), salt, 1000,
                CipherSpec.SHA256, algorithm.keySize);
        // This fills the caller's array in place. The caller sizes it (64 bytes for AES, 192 for
        // the cascade) and later compares it with the key bytes in the header.
        new SecureRandom().nextBytes(masterKey);
        if (hidden) {
            byte[] header = VolumeCrypto.buildHiddenHeader(salt, headerKey, masterKey, hiddenDataSize, hiddenOffset, algorithm);
            file.seek(65536L);
            file.write(header);
            // The hidden headers go at 65536 and at 65536 before the end (4128768). These slots
            // sit beside the outer headers at 0 and 4063232.
            file.seek(CONTAINER - 65536L);
            file.write(header);
            VolumeCrypto.formatHiddenVolume(file, masterKey, hiddenOffset, hiddenDataSize, algorithm);
        } else {
            byte[] header = VolumeCrypto.buildHeader(salt, headerKey, masterKey, CONTAINER, algorithm);
            file.seek(0L);
            file.write(header);
            file.seek(CONTAINER - 131072L);
            file.write(header);
            VolumeCrypto.formatVolume(file, masterKey, CONTAINER, algorithm);
        }
        return headerKey;
    }

    /** Decrypts bytes 64..511 of the header at {@code at} as CryptoVolume does, and checks magic and both CRCs. */
    static ByteBuffer openHeader(byte[] image, int at, byte[] headerKey, CipherAlgorithm algorithm) {
        byte[] dec = Arrays.copyOfRange(image, at + 64, at + 512);
        XtsCipher cipher = new XtsCipher(Arrays.copyOf(headerKey, algorithm.keySize), algorithm);
        if (algorithm == CipherAlgorithm.AES) {
            // The 448 encrypted header bytes (64..511) are decrypted as a single data unit with
            // tweak 0, not as 512-byte sectors.
            NativeXTS.INSTANCE.decryptSectors(cipher.nativeContext, dec, 0, 0, 448, 1);
        } else {
            NativeCascadeSTA_XTS.INSTANCE.decryptSectors(cipher.nativeContext, dec, 0, 0, 448, 1);
        }
        cipher.close();
        // Header fields are read big-endian, the ByteBuffer default, unlike the little-endian
        // FAT32 fields.
        ByteBuffer header = ByteBuffer.wrap(dec);
        assertEquals("VERA", new String(dec, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(5, header.getShort(4));
        // There are two CRC32s. One covers decrypted bytes 0..187 and is stored at 188. The other
        // covers the 256 key bytes 192..447 and is stored at 8.
        assertEquals(Crc32.checksum(dec, 0, 188), header.getInt(188));
        assertEquals(Crc32.checksum(dec, 192, 256), header.getInt(8));
        assertEquals(512, header.getInt(64));
        return header;
    }

    /** Decrypts the data area's reserved sectors and checks the FAT32 that Fat32Volume.mount reads. */
    static void checkFat32(byte[] image, long dataOffset, long dataSize, byte[] masterKey, CipherAlgorithm algorithm) {
        // The int casts hold because the image is 4 MB.
        byte[] data = Arrays.copyOfRange(image, (int) dataOffset, (int) dataOffset + 64 * 512);
        XtsCipher cipher = new XtsCipher(masterKey, algorithm);
        // XTS tweaks are absolute container sector numbers, so decryption starts at dataOffset /
        // 512. That is sector 256 for the outer volume and 5888 for the hidden one.
        cipher.decryptSectors(data, dataOffset / 512, data, 0, 64);
        cipher.close();
        ByteBuffer boot = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals((short) 0xAA55, boot.getShort(510));
        assertEquals(512, boot.getShort(11));
        assertEquals(1, boot.get(13));
        assertEquals(32, boot.getShort(14));
        assertEquals(2, boot.get(16));
        assertEquals(0, boot.getShort(22));
        // The total sector count covers the whole data area: 7680 for the outer volume, 1792 for
        // the hidden one.
        assertEquals(dataSize / 512, boot.getInt(32));
        assertEquals(2, boot.getInt(44));
        assertEquals(1, boot.getShort(48));
        assertEquals("FAT32   ", new String(data, 82, 8, StandardCharsets.US_ASCII));
        // The backup boot sector at sector 6 must equal sector 0.
        assertArrayEquals(Arrays.copyOf(data, 512), Arrays.copyOfRange(data, 6 * 512, 7 * 512));
        int sectorsPerFat = boot.getInt(36);
        // Clusters are what is left after 32 reserved sectors and two FATs. The FAT needs 4 bytes
        // for each cluster plus the two reserved entries.
        long clusters = (dataSize / 512 - 32 - 2 * sectorsPerFat);
        assertTrue((clusters + 2) * 4 <= sectorsPerFat * 512L);
        assertEquals(0x41615252, boot.getInt(512));
        assertEquals(0x61417272, boot.getInt(512 + 484));
        // The free count leaves out cluster 2, the root directory, hence clusters - 1.
        assertEquals(clusters - 1, boot.getInt(512 + 488));
        assertEquals(0x0FFFFFF8, boot.getInt(32 * 512));
        // Entry 2 ends the root directory's chain; entry 3 must still be free.
        assertEquals(0x0FFFFFFF, boot.getInt(32 * 512 + 8));
        assertEquals(0, boot.getInt(32 * 512 + 12));

        // This reads the second FAT plus the sector after it, which is cluster 2. The second FAT
        // must start like the first, and the root directory must be all zeros.
        byte[] rest = Arrays.copyOfRange(image, (int) dataOffset + (32 + sectorsPerFat) * 512,
                (int) dataOffset + (33 + 2 * sectorsPerFat) * 512);
        cipher = new XtsCipher(masterKey, algorithm);
        cipher.decryptSectors(rest, dataOffset / 512 + 32 + sectorsPerFat, rest, 0, sectorsPerFat + 1);
        cipher.close();
        assertArrayEquals(Arrays.copyOfRange(data, 32 * 512, 33 * 512), Arrays.copyOf(rest, 512));
        assertArrayEquals(new byte[512], Arrays.copyOfRange(rest, sectorsPerFat * 512, rest.length));
    }

    @Test
    public void createdContainerAndHiddenVolumeCarryVeraCryptHeadersAndFat32() throws Exception {
        File container = folder.newFile("volume.hc");
        long hiddenDataSize = 1048576L - 131072L;
        // The hidden volume is 917504 bytes at 3014656, so it ends 131072 bytes before the outer
        // backup header.
        long hiddenOffset = CONTAINER - 131072L - 1048576L;
        byte[] masterKey = new byte[64];
        byte[] hiddenKey = new byte[192];
        byte[] headerKey;
        byte[] hiddenHeaderKey;
        try (RandomAccessFile file = new RandomAccessFile(container, "rw")) {
            file.setLength(CONTAINER);
            headerKey = create(file, false, 0, 0, CipherAlgorithm.AES, masterKey);
            // The hidden volume is created after the outer one. Its data area, 3014656..3932160,
            // lies inside the outer data area, 131072..4063232.
            hiddenHeaderKey = create(file, true, hiddenOffset, hiddenDataSize, CipherAlgorithm.SERPENT_TWOFISH_AES, hiddenKey);
        }
        byte[] image = Files.readAllBytes(container.toPath());

        for (int at : new int[] {0, (int) CONTAINER - 131072}) {
            ByteBuffer header = openHeader(image, at, headerKey, CipherAlgorithm.AES);
            assertEquals(0L, header.getLong(28));
            assertEquals(131072L, header.getLong(44));
            // The outer data area skips 131072 bytes at each end: 4194304 - 262144 = 3932160.
            assertEquals(CONTAINER - 262144L, header.getLong(52));
            assertArrayEquals(masterKey, Arrays.copyOfRange(header.array(), 192, 256));
        }
        checkFat32(image, 131072L, CONTAINER - 262144L, masterKey, CipherAlgorithm.AES);

        for (int at : new int[] {65536, (int) CONTAINER - 65536}) {
            ByteBuffer header = openHeader(image, at, hiddenHeaderKey, CipherAlgorithm.SERPENT_TWOFISH_AES);
            assertEquals(hiddenDataSize, header.getLong(28));
            assertEquals(hiddenOffset, header.getLong(44));
            assertEquals(hiddenDataSize, header.getLong(52));
            assertArrayEquals(hiddenKey, Arrays.copyOfRange(header.array(), 192, 384));
        }
        checkFat32(image, hiddenOffset, hiddenDataSize, hiddenKey, CipherAlgorithm.SERPENT_TWOFISH_AES);
    }
}
