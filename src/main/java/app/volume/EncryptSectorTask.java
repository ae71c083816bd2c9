/*
 * Encrypts one run of 512-byte sectors in place inside a shared buffer, as a Runnable that counts
 * down a latch when it finishes so a caller can wait for a batch of these tasks. Each task works
 * out its own sector number and byte offset from its index.
 */
package app.volume;

import java.util.concurrent.CountDownLatch;

public final class EncryptSectorTask implements Runnable {
    public final XtsCipher cipher;
    public final byte[] buffer;
    public final long startSector;
    public final int sectorIndex;
    public final int bufferOffset;
    public final int sectorCount;
    public final CountDownLatch latch;

    public EncryptSectorTask(int sectorIndex, int bufferOffset, int sectorCount, long startSector,
                             XtsCipher cipher, CountDownLatch latch, byte[] buffer) {
        this.cipher = cipher;
        this.buffer = buffer;
        this.startSector = startSector;
        this.sectorIndex = sectorIndex;
        this.bufferOffset = bufferOffset;
        this.sectorCount = sectorCount;
        this.latch = latch;
    }

    @Override
    public final void run() {
        XtsCipher cipher = this.cipher;
        byte[] buffer = this.buffer;
        long startSector = this.startSector;
        int sectorIndex = this.sectorIndex;
        int bufferOffset = this.bufferOffset;
        int sectorCount = this.sectorCount;
        CountDownLatch latch = this.latch;

        // The index moves both the sector number and the byte offset: startSector 100, sectorIndex
        // 4 and bufferOffset 0 give sector 104 at offset 2048.
        long sector = startSector + sectorIndex;
        int offset = bufferOffset + (sectorIndex * 512);
        try {
            // The same array is passed as source and destination, so XtsCipher makes no copy and
            // the bytes are encrypted in place.
            cipher.encryptSectors(buffer, sector, buffer, offset, sectorCount);
        } finally {
            // Counting down in finally releases the waiting thread even when encryption throws.
            latch.countDown();
        }
    }
}
