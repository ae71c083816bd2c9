/*
 * Fetches the next chunk of a file in the background, starting at offset, and hands it to the
 * ReadAheadFileCallback it was built with. On success the bytes and their offset are published
 * together under the callback's lock. readAheadPending is cleared whether the read succeeds, fails
 * or throws.
 */
package app.volume2;

import java.io.Serializable;

import c4.Failure;

public final class ReadAheadTask implements Runnable {
    public final ReadAheadFileCallback reader;
    public final long offset;

    public ReadAheadTask(ReadAheadFileCallback reader, long offset) {
        this.reader = reader;
        this.offset = offset;
    }

    @Override
    public void run() {
        ReadAheadFileCallback reader = this.reader;
        long offset = this.offset;
        try {
            // Clamps the read to the bytes left: readAheadSize 65536, fileSize 100000 and offset
            // 60000 give 40000, and at or past the end the size is zero or less, so nothing is
            // read.
            int size = (int) Math.min(reader.readAheadSize, reader.fileSize - offset);
            if (size > 0) {
                Serializable readResult = reader.source.readFileRange(reader.handle, size, reader.fileSize, offset);
                boolean isFailure = readResult instanceof Failure;
                Object data = isFailure ? null : readResult;
                byte[] bArray = (byte[]) data;

                if (bArray != null) {
                    synchronized (reader.lock) {
                        reader.nextBuffer = bArray;
                        reader.nextBufferOffset = offset;
                    }
                }
            }
        } finally {
            reader.readAheadPending = false;
        }
    }
}
