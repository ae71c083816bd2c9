/*
 * Serves reads of one file inside a Fat32Volume through a proxy file descriptor. Small images,
 * GIFs and '-t.valv' files are copied whole into DocumentCache by a background prefetch, then
 * served from that copy. Other reads use two buffers. readBuffer holds the chunk last read.
 * nextBuffer holds a later chunk fetched by a ReadAheadTask queued on the provider's executor, and
 * it becomes current once reads reach it. onRead and onRelease swap the buffer fields under lock,
 * and onRelease zeroes them.
 */
package app.volume2;

import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;

import app.volume.Fat32Volume;

import com.solbelio.app.VeraCryptDocumentsProvider;

import java.io.Serializable;
import java.util.Arrays;

public final class ReadAheadFileCallback extends ProxyFileDescriptorCallback {
   public final Fat32Volume source;
   public final int handle;
   public final long fileSize;
   public final int readAheadSize;
   /**
    * Current chunk and its file offset; an offset of -1 marks the slot as empty.
    */
   public volatile byte[] readBuffer;
   public volatile long readBufferOffset;
   /**
    * Chunk fetched ahead; onRead adopts it only when its offset fits the reads.
    */
   public volatile byte[] nextBuffer;
   public volatile long nextBufferOffset;
   /**
    * Keeps scheduleReadAhead to one queued task while set.
    */
   public volatile boolean readAheadPending;
   public final Object lock;
   public final String cacheKey;
   public final boolean cacheable;
   public volatile byte[] cachedData;
   /**
    * Set while prefetch has a full-file load running, so repeat calls return at once.
    */
   public volatile boolean loading;

   public ReadAheadFileCallback(Fat32Volume source, String volumePath, String internalPath, long fileSize, int handle) {
      super();
      this.source = source;
      this.fileSize = fileSize;
      this.handle = handle;
      this.cacheKey = volumePath + ":" + internalPath;
      // A file may be cached whole when one of three tests on the key passes. Each test has its
      // own size cap: 10 MiB for image keys, 50 MiB with the '.gif' test and 512 KiB with the
      // '-t.valv' test.
      this.cacheable = DocumentCache.isImageFile(this.cacheKey) && fileSize <= 10485760L
            || y4.m_2.U(this.cacheKey, ".gif") && fileSize <= 52428800L
            || y4.m_2.U(this.cacheKey, "-t.valv") && fileSize <= 524288L;
      if (this.cacheable) {
         byte[] cached = DocumentCache.getCachedPreview(this.cacheKey);
         // A cached entry of another length is ignored, and the file is loaded again.
         this.cachedData = cached != null && cached.length == fileSize ? cached : null;
         if (this.cachedData == null) {
            this.prefetch();
         }
      }

      // Videos always read ahead in 4 MiB chunks; other files use a size based on their length.
      int readAheadSizeVar = 4194304;
      if (!y4.m_2.U(internalPath, ".mp4") && !y4.m_2.U(internalPath, ".mkv") && !y4.m_2.U(internalPath, ".avi")
            && !y4.m_2.U(internalPath, ".mov") && !y4.m_2.U(internalPath, ".webm") && !y4.m_2.U(internalPath, ".m4v")
            && !y4.m_2.U(internalPath, ".gif") && !y4.m_2.U(internalPath, "-v.valv")) {
         // Other files up to 512 KiB are read in one chunk of their own size. Files up to 5 MiB
         // use 2 MiB chunks, and larger ones keep 4 MiB. For example, a 3 MiB file reads 2 MiB at
         // a time.
         if (fileSize <= 524288L) {
            readAheadSizeVar = (int)fileSize;
         } else if (fileSize <= 5242880L) {
            readAheadSizeVar = 2097152;
         }
      }

      this.readAheadSize = readAheadSizeVar;
      this.readBufferOffset = -1L;
      this.nextBufferOffset = -1L;
      this.lock = new Object();
   }

   public final void prefetch() {
      if (!this.loading) {
         this.loading = true;
         byte[] cached = DocumentCache.getCachedPreview(this.cacheKey);
         if (cached != null && cached.length == this.fileSize) {
            this.cachedData = cached;
         } else {
            VeraCryptDocumentsProvider.readAheadExecutor.execute(new Runnable() {
               public final void run() {
                  try {
                     // Reads the whole file from offset 0; a short result is dropped, and
                     // cachedData stays null.
                     byte[] fullData = (byte[]) ReadAheadFileCallback.this.source.readFileRange(ReadAheadFileCallback.this.handle, (int)ReadAheadFileCallback.this.fileSize, ReadAheadFileCallback.this.fileSize, 0L);
                     if (fullData.length == ReadAheadFileCallback.this.fileSize) {
                        DocumentCache.putCachedPreview(ReadAheadFileCallback.this.cacheKey, fullData);
                        ReadAheadFileCallback.this.cachedData = fullData;
                     }
                  } catch (Exception ignored) {
                  }

                  // Cleared even after a failure, so a later read can retry the load.
                  ReadAheadFileCallback.this.loading = false;
               }
            });
         }
      }
   }

   public final void scheduleReadAhead(long nextOffset) {
      if (nextOffset < this.fileSize && !this.readAheadPending) {
         this.readAheadPending = true;
         VeraCryptDocumentsProvider.readAheadExecutor.execute(new ReadAheadTask(this, nextOffset));
      }
   }

   public final long onGetSize() {
      return this.fileSize;
   }

   public final int onRead(long offset, int size, byte[] data) throws ErrnoException {
      try {
         if (offset >= this.fileSize) {
            return 0;
         }

         // Clamps to the bytes left: fileSize 1000, offset 900 and size 4096 give 100.
         int requestSize = (int)Math.min((long)size, this.fileSize - offset);
         byte[] cData = this.cachedData;
         if (cData != null && offset < (long)cData.length) {
            int cachedSize = Math.min(requestSize, (int)((long)cData.length - offset));
            if (cachedSize > 0) {
               System.arraycopy(cData, (int)offset, data, 0, cachedSize);
               return cachedSize;
            }
         }

         if (this.cacheable) {
            // Another callback for the same key may have filled DocumentCache since construction.
            byte[] late = DocumentCache.getCachedPreview(this.cacheKey);
            if (late != null && late.length == this.fileSize) {
               this.cachedData = late;
               int lateSize = Math.min(requestSize, (int)((long)late.length - offset));
               if (lateSize > 0 && offset < (long)late.length) {
                  System.arraycopy(late, (int)offset, data, 0, lateSize);
                  return lateSize;
               }
            }

            // Starts or keeps the background full-file load, while this read continues through the
            // buffers.
            this.prefetch();
         }

         // Serve the request from the current buffer or from the prefetched next buffer.
         synchronized(this.lock) {
            byte[] rb = this.readBuffer;
            long bufOffset = this.readBufferOffset;
            // The whole request must lie inside the buffer; a partial overlap falls through to a
            // fresh read.
            if (rb != null && bufOffset >= 0L && offset >= bufOffset && offset + (long)requestSize <= bufOffset + (long)rb.length) {
               System.arraycopy(rb, (int)(offset - bufOffset), data, 0, requestSize);
               int remaining = (int)(bufOffset + (long)rb.length - (offset + (long)requestSize));
               // Near the buffer's end, the next chunk is promoted if it starts right where this
               // one ends. With 4 MiB chunks, a read ending at 3.5 MiB in the chunk at 0 leaves
               // 0.5 MiB, which is under 1 MiB. A next chunk at 4 MiB then becomes current, and
               // the one after it is queued.
               if (remaining < this.readAheadSize / 4) {
                  byte[] nb = this.nextBuffer;
                  long nbOffset = this.nextBufferOffset;
                  if (nb != null && nbOffset == bufOffset + (long)rb.length) {
                     this.readBuffer = nb;
                     this.readBufferOffset = nbOffset;
                     this.nextBuffer = null;
                     this.nextBufferOffset = -1L;
                     this.scheduleReadAhead(nbOffset + (long)nb.length);
                  }
               }

               return requestSize;
            } else {
               byte[] nb = this.nextBuffer;
               long nbOffset = this.nextBufferOffset;
               // The request lies wholly in the prefetched chunk, so that chunk becomes current
               // and the one after it is queued.
               if (nb != null && nbOffset >= 0L && offset >= nbOffset && offset + (long)requestSize <= nbOffset + (long)nb.length) {
                  this.readBuffer = nb;
                  this.readBufferOffset = nbOffset;
                  this.nextBuffer = null;
                  this.nextBufferOffset = -1L;
                  System.arraycopy(nb, (int)(offset - nbOffset), data, 0, requestSize);
                  this.scheduleReadAhead(nbOffset + (long)nb.length);
                  return requestSize;
               }
            }
         }

         System.currentTimeMillis();
         // On a buffer miss, reads up to one chunk from the requested offset; that chunk becomes
         // the new current buffer.
         int toRead = (int)Math.min((long)this.readAheadSize, this.fileSize - offset);
         Serializable result = this.source.readFileRange(this.handle, toRead, this.fileSize, offset);
         s4.a_2.O(result);
         byte[] newData = (byte[])result;
         System.currentTimeMillis();
         // Kept as a whole-file copy only when one chunk from offset 0 covered the entire file.
         if (this.cacheable && offset == 0L && (long)newData.length == this.fileSize) {
            DocumentCache.putCachedPreview(this.cacheKey, newData);
            this.cachedData = newData;
         }

         synchronized(this.lock) {
            this.readBuffer = newData;
            this.readBufferOffset = offset;
         }

         // The chunk begins at offset, so copying starts at its index 0; a short chunk gives a
         // short read.
         int copied = Math.min(requestSize, newData.length);
         System.arraycopy(newData, 0, data, 0, copied);
         long nextStart = offset + (long)newData.length;
         if (nextStart < this.fileSize) {
            this.scheduleReadAhead(nextStart);
         }

         return copied;
      } catch (Exception e) {
         // Any failure reaches the caller as EIO.
         throw new ErrnoException("onRead", OsConstants.EIO);
      }
   }

   public final void onRelease() {
      // A cacheable file's copy may be the array held by DocumentCache, so it is only dropped;
      // other copies are zeroed first.
      if (!this.cacheable) {
         byte[] cd = this.cachedData;
         if (cd != null) {
            Arrays.fill(cd, 0, cd.length, (byte)0);
         }
      }

      this.cachedData = null;
      // Buffers are zeroed and marked empty under the same lock that onRead holds while checking
      // them.
      synchronized(this.lock) {
         byte[] rb = this.readBuffer;
         if (rb != null) {
            Arrays.fill(rb, 0, rb.length, (byte)0);
         }

         this.readBuffer = null;
         this.readBufferOffset = -1L;
         byte[] nb = this.nextBuffer;
         if (nb != null) {
            Arrays.fill(nb, 0, nb.length, (byte)0);
         }

         this.nextBuffer = null;
         this.nextBufferOffset = -1L;
      }

   }
}
