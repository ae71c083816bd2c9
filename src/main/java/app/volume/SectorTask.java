/*
 * Runs one slice of an in-place sector cipher job: it decrypts when mode is 0 and encrypts
 * otherwise, then counts down a shared latch. Tasks built over one buffer and latch with different
 * sectorIndex values can run in parallel, and a thread awaiting the latch resumes once each has
 * run.
 */
package app.volume;

import java.util.concurrent.CountDownLatch;

public final class SectorTask implements Runnable {
    // 0 decrypts, any other value encrypts.
    public final int mode;
    public final XtsCipher cipher;
    public final byte[] buffer;
    public final long startSector;
    /**
     * Position of this task's first sector relative to startSector; it also fixes the byte offset
     * into buffer.
     */
    public final int sectorIndex;
    public final int sectorCount;
    public final CountDownLatch latch;

    public SectorTask(int sectorIndex, int sectorCount, int mode, long startSector, XtsCipher cipher, CountDownLatch latch, byte[] buffer) {
        this.mode = mode;
        this.cipher = cipher;
        this.buffer = buffer;
        this.startSector = startSector;
        this.sectorIndex = sectorIndex;
        this.sectorCount = sectorCount;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                XtsCipher cipher = this.cipher;
                byte[] buffer = this.buffer;
                long startSector = this.startSector;
                int sectorIndex = this.sectorIndex;
                int sectorCount = this.sectorCount;
                CountDownLatch latch = this.latch;

                // For example, startSector 100 and sectorIndex 3 give sector 103 and byte offset
                // 1536, since sectors are laid out 512 bytes apart.
                long sector = startSector + sectorIndex;
                int offset = sectorIndex * 512;
                try {
                    // Buffer is both source and destination, so sectors are overwritten in place.
                    cipher.decryptSectors(buffer, sector, buffer, offset, sectorCount);
                } finally {
                    // Counting down in finally releases waiters even if the cipher throws.
                    latch.countDown();
                }
                break;
            default:
                XtsCipher cipher2 = this.cipher;
                byte[] buffer2 = this.buffer;
                long startSector2 = this.startSector;
                int sectorIndex2 = this.sectorIndex;
                int sectorCount2 = this.sectorCount;
                CountDownLatch latch2 = this.latch;

                long sector2 = startSector2 + sectorIndex2;
                int offset2 = sectorIndex2 * 512;
                try {
                    // Same sector and offset derivation as the decrypt branch.
                    cipher2.encryptSectors(buffer2, sector2, buffer2, offset2, sectorCount2);
                } finally {
                    latch2.countDown();
                }
                break;
        }
    }
}
