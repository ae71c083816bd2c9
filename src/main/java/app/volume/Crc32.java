/*
 * Computes standard CRC-32 checksums over a byte range. It uses a 256-entry lookup table that is
 * built once when the class loads, from the reflected polynomial 0xEDB88320.
 */
package app.volume;

public abstract class Crc32 {

    public static final int[] crcTable;

    static {
        final int[] table = new int[256];

        // Initialize the CRC table
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int j = 0; j < 8; j++) {
                if ((crc & 1) != 0) {
                    crc = (crc >>> 1) ^ 0xEDB88320;
                } else {
                    crc >>>= 1;
                }
            }
            table[i] = crc;
        }

        crcTable = table;
    }

    public static int checksum(byte[] data, int offset, int length) {
        // The register starts as all ones and is inverted on return, so an empty range (length 0)
        // yields ~0xFFFFFFFF = 0.
        int crc = 0xFFFFFFFF;

        // Throws NullPointerException at once if data is null.
        data.getClass();
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            // The mask drops the sign extension of the byte, so a data byte of -1 is treated as
            // 0xFF.
            int index = (crc ^ data[i]) & 0xFF;
            crc = (crc >>> 8) ^ crcTable[index];
        }

        return ~crc; // Final XOR
    }

}
