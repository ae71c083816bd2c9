package app.volume;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;

import com.solbelio.crypto.NativeCascadeSTA_XTS;
import com.solbelio.crypto.NativeCascadeXTS;
import com.solbelio.crypto.NativeSerpentXTS;
import com.solbelio.crypto.NativeTwofishXTS;
import com.solbelio.crypto.NativeXTS;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.CharacterCodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import v1.LogUtils;

public final class CryptoVolume {
    public CipherAlgorithm algorithm;
    public final Context context;
    public RandomAccessFile file;
    public final ReentrantReadWriteLock.ReadLock readLock;
    public ParcelFileDescriptor descriptor;
    public volatile byte[] key;
    public final String path;
    public final Uri uri;
    public final ExecutorService executor;
    public final ReentrantReadWriteLock.WriteLock writeLock;
    public long containerSize;
    public volatile XtsCipher cipher;
    public long dataOffset;
    public long volumeSize;
    public MountedVolumeInfo volumeInfo;
    public final ThreadLocal timers;

    public CryptoVolume(Context context, Uri uri, String path) {
        this.path = path;
        this.context = context;
        this.uri = uri;
        this.algorithm = CipherAlgorithm.AES;

        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
        this.timers = new ThreadLocal();

        int processors = Runtime.getRuntime().availableProcessors();

        int threadCount;
        threadCount = k1.MathUtils.clamp(processors, 2, 8);

        this.executor = Executors.newFixedThreadPool(threadCount);
    }

    public static byte[] decryptWithCipher(byte[] data, byte[] key, CipherAlgorithm algorithm) {
        // Ensure key is properly sized
        if (key.length != algorithm.keySize) {
            ColorTransform.failArgumentMessage("Invalid key size for XTS mode");
            return null;
        }

        // Split key for XTS (first half for data, second half for tweak)
        byte[] dataKey = d4.ByteArrayKt.slice(key, 0, key.length / 2);
        byte[] tweakKey = d4.ByteArrayKt.slice(key, key.length / 2, key.length);

        // Initialize native cipher based on algorithm
        long ctx;
        switch (algorithm.ordinal()) {
            case 0:
                ctx = NativeXTS.INSTANCE.createContext(dataKey, tweakKey);
                break;
            case 1:
                ctx = NativeSerpentXTS.INSTANCE.createContext(dataKey, tweakKey);
                break;
            case 2:
                ctx = NativeTwofishXTS.INSTANCE.createContext(dataKey, tweakKey);
                break;
            case 3:
                ctx = NativeCascadeXTS.INSTANCE.createContext(dataKey, tweakKey);
                break;
            case 4:
                ctx = NativeCascadeSTA_XTS.INSTANCE.createContext(dataKey, tweakKey);
                break;
            default:
                ColorTransform.failUnsupported();
                return null;
        }

        // Verify data size is multiple of block size
        if (data.length % 16 != 0) {
            ColorTransform.failArgumentMessage("Data size must be aligned to block size");
            return null;
        }

        // Create result buffer
        byte[] result = Arrays.copyOf(data, data.length);
        long sectorNum = 0L;

        // Decrypt
        switch (algorithm.ordinal()) {
            case 0:
                NativeXTS.INSTANCE.decryptSectors(ctx, result, 0, sectorNum, data.length, 1);
                break;
            case 1:
                NativeSerpentXTS.INSTANCE.decryptSectors(ctx, result, 0, sectorNum, data.length, 1);
                break;
            case 2:
                NativeTwofishXTS.INSTANCE.decryptSectors(ctx, result, 0, sectorNum, data.length, 1);
                break;
            case 3:
                NativeCascadeXTS.INSTANCE.decryptSectors(ctx, result, 0, sectorNum, data.length, 1);
                break;
            case 4:
                NativeCascadeSTA_XTS.INSTANCE.decryptSectors(ctx, result, 0, sectorNum, data.length, 1);
                break;
            default:
                ColorTransform.failUnsupported();
                return null;
        }

        // Clean up
        d4.ByteArrayKt.wipe(dataKey);
        d4.ByteArrayKt.wipe(tweakKey);
        if (ctx != 0L) {
            switch (algorithm.ordinal()) {
                case 0:
                    NativeXTS.INSTANCE.destroyContext(ctx);
                    break;
                case 1:
                    NativeSerpentXTS.INSTANCE.destroyContext(ctx);
                    break;
                case 2:
                    NativeTwofishXTS.INSTANCE.destroyContext(ctx);
                    break;
                case 3:
                    NativeCascadeXTS.INSTANCE.destroyContext(ctx);
                    break;
                case 4:
                    NativeCascadeSTA_XTS.INSTANCE.destroyContext(ctx);
                    break;
                default:
                    ColorTransform.failUnsupported();
                    return null;
            }
        }

        return result;
    }

    public static final boolean findValidHeader(List headerOffsets, j4.EntryList specs, int pim, byte[] password, int keySizeHint, q4.ResultHolder result, q4.ResultHolder outAlgorithm, q4.FlagHolder outIsHidden, byte[] header) throws InvalidKeyException, NoSuchAlgorithmException {
        Iterator pairIterator = headerOffsets.iterator();
        boolean found = false;
        while (pairIterator.hasNext()) {

            c4.Pair pair = (c4.Pair) pairIterator.next();
            int offset = ((Number) pair.first).intValue();
            boolean isHiddenHeader = (Boolean) pair.second;
            // Prepare header data
            int saltOffset = offset;
            int saltEnd = offset + 64;

            int headerEnd = offset + 512;

            if (headerEnd > header.length) continue; // Skip if not enough data

            byte[] salt = d4.ByteArrayKt.slice(header, saltOffset, saltEnd);
            byte[] encryptedHeader = d4.ByteArrayKt.slice(header, saltEnd, headerEnd);

            // Try each PRF algorithm
            Iterator specIterator = specs.iterator();
            while (specIterator.hasNext()) {

                CipherSpec spec = (CipherSpec) specIterator.next();

                // Derive header key
                byte[] headerKey = VolumeCrypto.deriveKey(password, salt, spec.iterations(pim), spec, keySizeHint);

                // Try each cipher algorithm
                Iterator algorithmIterator = CipherAlgorithm.entries.iterator();

                while (algorithmIterator.hasNext()) {
                    CipherAlgorithm cipherAlg = (CipherAlgorithm) algorithmIterator.next();

                    byte[] key = d4.ByteArrayKt.slice(headerKey, 0, cipherAlg.keySize);
                    byte[] decrypted = decryptWithCipher(encryptedHeader, key, cipherAlg);

                    found = (decrypted[0] == "VERA".charAt(0) &&
                            decrypted[1] == "VERA".charAt(1) &&
                            decrypted[2] == "VERA".charAt(2) &&
                            decrypted[3] == "VERA".charAt(3));

                    if (found) {
                        // Valid header found
                        result.value = decrypted;
                        outAlgorithm.value = cipherAlg;
                        outIsHidden.flag = isHiddenHeader;
                        Arrays.fill(key, 0, key.length, (byte) 0);
                        Arrays.fill(headerKey, 0, headerKey.length, (byte) 0);
                        break;
                    } else {
                        Arrays.fill(key, 0, key.length, (byte) 0);
                    }
                    // Wipe temporary key
                    Arrays.fill(key, 0, key.length, (byte) 0);
                    continue;
                }
                Arrays.fill(headerKey, 0, headerKey.length, (byte) 0);
                if (result.value != null) break;
            }

            if (result.value != null) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static int readIntBE(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) |
                ((data[offset + 1] & 0xFF) << 16) |
                ((data[offset + 2] & 0xFF) << 8) |
                (data[offset + 3] & 0xFF);
    }

    public static long readLongBE(byte[] data, int offset) {
        return ((long)(data[offset] & 0xFF) << 56) |
                ((long)(data[offset + 1] & 0xFF) << 48) |
                ((long)(data[offset + 2] & 0xFF) << 40) |
                ((long)(data[offset + 3] & 0xFF) << 32) |
                ((long)(data[offset + 4] & 0xFF) << 24) |
                ((long)(data[offset + 5] & 0xFF) << 16) |
                ((long)(data[offset + 6] & 0xFF) << 8) |
                (data[offset + 7] & 0xFF);
    }


    public final Object mountHeader(byte[] header, byte[] backupHeader, char[] password, int pim, List keyfiles, Context context, boolean tryHiddenVolume, char[] hiddenPassword) throws CharacterCodingException, InvalidKeyException, NoSuchAlgorithmException {


        // Step 1: Process password and keyfiles in one go
        byte[] passwordBytes;
        if (!keyfiles.isEmpty() && context != null) {
            Object processedPassword = VolumeCrypto.processKeyfiles(password, keyfiles, context);
            if (processedPassword instanceof c4.Failure) {
                Throwable exception = c4.Result.exceptionOf(processedPassword);
                return new c4.Failure(exception != null ? exception : new Exception("Failed to process keyfiles"));
            }

            checks.Checks.throwOnFailure(processedPassword);
            passwordBytes = (byte[]) processedPassword;
        } else {
            passwordBytes = VolumeCrypto.passwordBytes(password);
        }

        // Step 2: Find the largest key size of all algorithms
        Iterator iterator = CipherAlgorithm.entries.iterator();
        if (!iterator.hasNext()) {
            LogUtils.logError();
            return null;
        }

        int keySizeHint = ((CipherAlgorithm) iterator.next()).keySize;
        while (iterator.hasNext()) {
            int nextSize = ((CipherAlgorithm) iterator.next()).keySize;
            if (keySizeHint < nextSize) keySizeHint = nextSize;
        }

        // Step 3: Prepare header info
        Object hiddenHeaderOffset = 65536;
        Integer normalHeaderOffset = 0;
        List headerOffsets;

        if (tryHiddenVolume) {
            headerOffsets = kotlin.collections.CollectionsKt.listOf(new c4.Pair[]{
                    new c4.Pair(hiddenHeaderOffset, Boolean.TRUE),
                    new c4.Pair(normalHeaderOffset, Boolean.FALSE)
            });
        } else {
            headerOffsets = kotlin.collections.CollectionsKt.listOf(new c4.Pair[]{
                    new c4.Pair(normalHeaderOffset, Boolean.FALSE),
                    new c4.Pair(hiddenHeaderOffset, Boolean.TRUE)
            });
        }

        q4.ResultHolder result = new q4.ResultHolder();
        q4.ResultHolder foundAlgorithm = new q4.ResultHolder();
        q4.FlagHolder outIsHidden = new q4.FlagHolder();


        boolean success = findValidHeader(headerOffsets, CipherSpec.entries, pim, passwordBytes, keySizeHint,
                result,foundAlgorithm,outIsHidden,header);

        boolean usedBackupHeader = false;
        if (result.value == null && backupHeader != null) {
            success = findValidHeader(headerOffsets, CipherSpec.entries, pim, passwordBytes, keySizeHint, result,foundAlgorithm,outIsHidden,backupHeader);
            if (success) usedBackupHeader = true;
        }

        Arrays.fill(passwordBytes, 0, passwordBytes.length, (byte) 0);

        if (result.value == null || foundAlgorithm.value == null) {
            return new c4.Failure(new Exception("Invalid password or corrupted header"));
        }

        // Step 4: Verify header integrity with CRC
        int storedDataCrc = readIntBE((byte[]) result.value, 188);

        int actualDataCrc = Crc32.checksum((byte[]) result.value, 0, 188);


        int softwareCrc = readIntBE((byte[]) result.value, 8);

        int calculatedKeysCrc = Crc32.checksum((byte[]) result.value, 192, 256);


        if (storedDataCrc != actualDataCrc || softwareCrc != calculatedKeysCrc) {
            d4.ByteArrayKt.wipe((byte[]) result.value);
            Arrays.fill(passwordBytes, 0, passwordBytes.length, (byte) 0);
            return new c4.Failure(new Exception("Invalid password or corrupted header"));
        }



        // Step 5: Volume Setup
        dataOffset = readLongBE((byte[]) result.value, 44);
        volumeSize = readLongBE((byte[]) result.value, 52);
        int sectorSize = readIntBE((byte[]) result.value, 64);
        long hiddenVolumeSize = readLongBE((byte[]) result.value, 28);

        key = d4.ByteArrayKt.slice((byte[]) result.value, 192, 192 + ((CipherAlgorithm) foundAlgorithm.value).keySize);

        d4.ByteArrayKt.wipe((byte[]) result.value);
        algorithm = ((CipherAlgorithm) foundAlgorithm.value);
        cipher = new XtsCipher(Objects.requireNonNull(key), algorithm);


        long hiddenProtectionSize = 0;

        Arrays.fill(key, 0, key.length, (byte) 0);
        key = null;

        if (!outIsHidden.flag && hiddenPassword != null) {
            byte[] sourceHeader;
            if (usedBackupHeader && backupHeader != null) {
                sourceHeader = backupHeader;
            } else {
                sourceHeader = header;
            }

            if (66048 <= sourceHeader.length) {
                byte[] saltHidden = d4.ByteArrayKt.slice(sourceHeader, 65536, 65600);
                byte[] hiddenHeader = d4.ByteArrayKt.slice(sourceHeader, 65600, 66048);
                Iterator algorithmIterator = CipherAlgorithm.entries.iterator();
                if (!algorithmIterator.hasNext()) {
                    LogUtils.logError();
                    return null;
                }

                int hiddenKeySizeHint = ((CipherAlgorithm) algorithmIterator.next()).keySize;
                while (algorithmIterator.hasNext()) {
                    int nextSize = ((CipherAlgorithm) algorithmIterator.next()).keySize;
                    if (hiddenKeySizeHint < nextSize) hiddenKeySizeHint = nextSize;
                }

                byte[] hiddenPasswordBytes = !keyfiles.isEmpty() && context != null
                        ? (byte[]) VolumeCrypto.processKeyfiles(hiddenPassword, keyfiles, context) : VolumeCrypto.passwordBytes(hiddenPassword);

                try {
                    Iterator specIterator = CipherSpec.entries.iterator();
                    search:
                    while (specIterator.hasNext()) {
                        CipherSpec spec = (CipherSpec) specIterator.next();
                        // Derive header key
                        byte[] headerKey = VolumeCrypto.deriveKey(hiddenPasswordBytes, saltHidden,spec
                                .iterations(pim),spec, hiddenKeySizeHint);

                        // Try each cipher algorithm
                        Iterator iter = CipherAlgorithm.entries.iterator();
                        while (iter.hasNext() ) {
                            CipherAlgorithm cipherAlg = (CipherAlgorithm) iter.next();

                            byte[] candidateKey = d4.ByteArrayKt.slice(headerKey, 0, cipherAlg.keySize);
                            byte[] decrypted = decryptWithCipher(hiddenHeader, candidateKey, cipherAlg);

                            boolean validHidden = (decrypted[0] == "VERA".charAt(0) &&
                                    decrypted[1] == "VERA".charAt(1) &&
                                    decrypted[2] == "VERA".charAt(2) &&
                                    decrypted[3] == "VERA".charAt(3));

                            if (!validHidden) {
                                Arrays.fill(candidateKey, 0, candidateKey.length, (byte) 0);
                            } else {
                                // Valid header found
                                hiddenProtectionSize = this.volumeSize - (readLongBE(decrypted, 44) - this.dataOffset);
                                Arrays.fill(decrypted, 0, decrypted.length, (byte) 0);
                                Arrays.fill(candidateKey, 0, candidateKey.length, (byte) 0);
                                Arrays.fill(headerKey, 0, headerKey.length, (byte) 0);
                                break search;
                            }
                        }
                        Arrays.fill(headerKey, 0, headerKey.length, (byte) 0);
                    }
                } finally {
                    Arrays.fill(hiddenPasswordBytes, 0, hiddenPasswordBytes.length, (byte) 0);
                }
            }
        }

        String uriString = uri != null ? uri.toString() : null;
        volumeInfo = new MountedVolumeInfo(uriString != null ? uriString : path,

                containerSize,
                dataOffset,
                volumeSize,
                sectorSize,
                outIsHidden.flag,
                hiddenVolumeSize,
                hiddenProtectionSize);

        return volumeInfo;

    }

    public final Object mount(char[] password , int pim, List keyFiles, boolean tryHiddenVolume, char[] hiddenPassword) {
        try {
            return context != null ? this.mountDescriptor(password, pim, keyFiles, tryHiddenVolume, hiddenPassword): this.mountFile(password, pim, keyFiles, tryHiddenVolume, hiddenPassword);
        } catch (Exception e) {
            closeVolume();
            return new c4.Failure(e);
        } finally {
            Arrays.fill(password, 0, password.length, '\u0000');
            if (hiddenPassword != null) Arrays.fill(hiddenPassword, 0, hiddenPassword.length, '\u0000');
        }

    }

    public final Object mountFile(char[] password, int pim, List keyFiles, boolean tryHiddenVolume, char[] hiddenPassword) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        File containerFile = new File(this.path);
        if (!containerFile.exists()) {
            return new c4.Failure(new Exception("Container file does not exist"));
        } else {
            this.file = new RandomAccessFile(containerFile, "rw");
            this.containerSize = containerFile.length();
            byte[] primaryHeader = new byte[(int)(this.containerSize < 131072L ? this.containerSize : 131072L)];
            RandomAccessFile localRandomAccessFile = this.file;
            if (localRandomAccessFile != null) localRandomAccessFile.seek(0L);


            RandomAccessFile localRandomAccessFile1 = this.file;
            if (localRandomAccessFile1 != null) localRandomAccessFile1.readFully(primaryHeader);

            byte[] backupHeader = null;
            RandomAccessFile randomFile = this.file;

            // The backup header occupies the last 128 KiB of the container
            if (this.containerSize >= 2 * 131072L) {
                backupHeader = new byte[(int) 131072L];
                randomFile.seek(this.containerSize - 131072L);
                randomFile.readFully(backupHeader);
            }

            return this.mountHeader(primaryHeader, backupHeader, password, pim,keyFiles, this.context, tryHiddenVolume, hiddenPassword);
        }
    }

    public final Object mountDescriptor(char[] password, int pim, List keyFiles, boolean tryHiddenVolume, char[] hiddenPassword) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        if (this.context == null) return new c4.Failure(new Exception("Context is null"));
        else {
            ContentResolver contentResolver = this.context.getContentResolver();
            ParcelFileDescriptor pfd = contentResolver.openFileDescriptor(this.uri, "rw");
            if (pfd == null) {
                return new c4.Failure(new Exception("Cannot open file descriptor"));
            } else {
                this.descriptor = pfd;
                ParcelFileDescriptor localDescriptor;

                this.containerSize = (localDescriptor = this.descriptor) != null ? localDescriptor.getStatSize() : (long)0;

                byte[] primaryHeader = new byte[(int)(this.containerSize < 131072L ? this.containerSize : 131072L)];
                ParcelFileDescriptor pdf = this.descriptor;
                pdf.getClass();
                long offset = 0L;
                FileInputStream fileInputStream = new FileInputStream(pdf.getFileDescriptor());

                FileChannel channel = fileInputStream.getChannel();

                channel.position(0);
                ByteBuffer buffer = ByteBuffer.wrap(primaryHeader);
                offset = 0;
                while (offset < primaryHeader.length) {
                    int bytesRead = channel.read(buffer);
                    if (bytesRead < 0) break;
                    offset += bytesRead;
                }

                byte[] backupHeader = null;

                // The backup header occupies the last 128 KiB of the container
                if (this.containerSize >= 2 * 131072L) {

                    backupHeader = new byte[(int) 131072L];
                    buffer = ByteBuffer.wrap(backupHeader);

                    channel.position(this.containerSize - 131072L);
                    offset = 0;

                    while (offset < backupHeader.length) {
                        int bytesRead = channel.read(buffer);
                        if (bytesRead < 0) break;
                        offset += bytesRead;
                    }

                    if (offset != backupHeader.length) {
                        backupHeader = null;
                    }
                }

                return this.mountHeader(primaryHeader, backupHeader, password, pim, keyFiles, this.context, tryHiddenVolume, hiddenPassword);
            }
        }
    }

    public final Serializable readSectors(int numSectors, long startSector) {
        try {
            XtsCipher xts = this.cipher;
            if (xts == null) return new c4.Failure(new Exception("Volume not mounted"));
            if (this.file == null && this.descriptor == null) return new c4.Failure(new Exception("Volume file not open"));

            int size = numSectors * 512;
            long dataOffset = this.dataOffset;

            long position = dataOffset + (startSector * (long)512);
            if (position + (long)size > this.containerSize) {
                return new c4.Failure(new Exception("Read would exceed volume bounds"));
            } else {
                byte[] data = new byte[size];
                long start = System.currentTimeMillis();
                this.readLock.lock();

                try {
                    RandomAccessFile localFile = this.file;
                    int bytesRead;
                    int read;
                    if (localFile != null) {
                        FileChannel channel = localFile.getChannel();
                        ByteBuffer buffer = ByteBuffer.wrap(data);

                        for(bytesRead = 0; bytesRead < size; bytesRead += read) {
                            read = channel.read(buffer, position + (long)bytesRead);
                            if (read <= 0) break;
                        }
                    } else {
                        ParcelFileDescriptor localDescriptor = this.descriptor;
                        if (localDescriptor != null) {
                            FileDescriptor fd = localDescriptor.getFileDescriptor();

                            for (bytesRead = 0; bytesRead < size; bytesRead += read) {
                                read = (int)Os.pread(fd, data, bytesRead, size - bytesRead, position + (long)bytesRead);
                                if (read <= 0) break;
                            }
                        }
                    }

                // Per-thread timings: [0] read time, [1] decrypt time, [2] read count
                ThreadLocal localTimers = this.timers;
                long[] timerArray;
                if ((timerArray = (long[]) localTimers.get()) == null) {
                    timerArray = new long[3];
                    localTimers.set(timerArray);
                }

                timerArray[0] += System.currentTimeMillis() - start;
                ++timerArray[2];
                long dataSector = this.dataOffset / (long)512 + startSector;
                long decryptStart = System.currentTimeMillis();

                if (numSectors >= 32) {
                    int threadCount = Math.min(Runtime.getRuntime().availableProcessors(), Math.min(8, numSectors));
                    int sectorsPerThread = numSectors / threadCount;
                    CountDownLatch latch = new CountDownLatch(threadCount);

                    int startIdx;
                    int i;
                    for (i = 0; i < threadCount; ++i) {
                        startIdx = i * sectorsPerThread;
                        int sectorCount = i == threadCount - 1 ? numSectors - startIdx : sectorsPerThread;
                        SectorTask task = new SectorTask(startIdx, sectorCount, 0, dataSector, xts, latch, data);
                        this.executor.execute(task);
                    }
                    latch.await();
                } else {
                    xts.decryptSectors(data, dataSector, data, 0, numSectors);
                }

                timerArray[1] += System.currentTimeMillis() - decryptStart;
                return data;
                } finally {
                    // held until the decryption ends: closeVolume waits for it before it frees the cipher
                    this.readLock.unlock();
                }
            }
        } catch (Exception ex) {
            return new c4.Failure(ex);
        }
    }

    public final void flush() {
        try {
            ParcelFileDescriptor localDescriptor;
            FileDescriptor fd = (localDescriptor = this.descriptor) != null ? localDescriptor.getFileDescriptor() : null;
            if (fd == null) {
                RandomAccessFile localFile;
                if ((localFile = this.file) != null)
                    fd = localFile.getFD();
                else fd = null;
                if (fd == null)
                    return;
            }

            Os.fdatasync(fd);
        } catch (Exception ex) {
            // the caller's write is not on the storage yet: it fails with this
            s4.a_2.O(new c4.Failure(ex));
        }

    }

    public final void closeVolume() {
        try {
            this.writeLock.lock();
            try {
                byte[] oldKey = this.key;
                this.key = null;
                XtsCipher localCipher = this.cipher;
                this.cipher = null;
                this.volumeInfo = null;
                if (oldKey != null) Arrays.fill(oldKey, 0, oldKey.length, (byte) 0);
                if (localCipher != null) {
                    localCipher.close();
                }
            } finally {
                this.writeLock.unlock();
            }

            if (this.file != null) this.file.close();

            this.file = null;
            if (this.descriptor != null) {
                descriptor.close();
            }

            this.descriptor = null;
            this.executor.shutdownNow();
        } catch (Exception ex) {
        }

    }

    public final Object writeSector(long sectorNum, byte[] data) {
        try {
            XtsCipher localCipher = this.cipher;
            if (localCipher == null) return new c4.Failure(new Exception("Volume not mounted"));
            if (this.file == null && this.descriptor == null) return new c4.Failure(new Exception("Volume file not open"));
            if (data.length != 512) return new c4.Failure(new Exception("Data must be exactly 512 bytes"));
            else {
                long localDataOffset = this.dataOffset;
                long offset = localDataOffset + (sectorNum * (long)512);
                if (offset + (long)512 > this.containerSize) {
                    return new c4.Failure(new Exception("Sector out of bounds"));
                } else {
                    MountedVolumeInfo localInfo = this.volumeInfo;

                    long hiddenProtectionSize = localInfo != null ? localInfo.hiddenProtectionSize : 0L;
                    if (hiddenProtectionSize > 0L) {
                        long hiddenVolumeStart = this.volumeSize - hiddenProtectionSize;
                        if ((sectorNum + (long)1) * (long)512 > hiddenVolumeStart) {
                            return new c4.Failure(new Exception("Write blocked: would damage hidden volume (sector " + sectorNum + " overlaps protected area)"));
                        }
                    }

                    this.writeLock.lock();

                    try {
                        // encrypted under the lock: closeVolume waits for it before it frees the cipher
                        byte[] encryptedData = localCipher.encrypt(localDataOffset / (long)512 + sectorNum,data);
                        RandomAccessFile localFile = this.file;
                        int written;
                        long done;
                        if (localFile != null) {
                            FileChannel channel = localFile.getChannel();
                            ByteBuffer buffer = ByteBuffer.wrap(encryptedData);

                            for(done = 0L; done < 512; done += written) {
                                written = channel.write(buffer, offset + done);
                                if (written <= 0) break;
                            }
                        } else {
                            ParcelFileDescriptor localDescriptor = this.descriptor;
                            if (localDescriptor != null) {
                                FileDescriptor fd = localDescriptor.getFileDescriptor();

                                for(done = 0L; done < 512; done += written) {
                                    written = Os.pwrite(fd, encryptedData, (int)done,512 - (int)done,offset + done);
                                    if (written <= 0) break;
                                }
                            }
                        }
                    } finally {
                        this.writeLock.unlock();
                    }

                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Exception ex) {
            return new c4.Failure(ex);
        }
    }

    public final Object writeSectors(long startSector, byte[] data) {
        try {
            int size = 512;
            if (data.length % size != 0)
                return new c4.Failure(new Exception("Data size must be a multiple of 512"));

            XtsCipher xts = this.cipher;
            if (xts == null) return new c4.Failure(new Exception("Volume not mounted"));
            if (this.file == null && this.descriptor == null) return new c4.Failure(new Exception("Volume file not open"));


            int count = data.length / size;
            long localDataOffset = this.dataOffset;
            long position = localDataOffset + (startSector * (long)size);
            if (position + (long)data.length > this.containerSize) {
                return new c4.Failure(new Exception("Write would exceed volume bounds"));
            } else {
                MountedVolumeInfo localInfo = this.volumeInfo;
                int shift = 0;
                long hiddenProtectionSize = localInfo != null ? localInfo.hiddenProtectionSize : 0L;

                long hiddenVolumeOffset;

                if (hiddenProtectionSize > 0L) {
                    hiddenVolumeOffset = this.volumeSize - hiddenProtectionSize;
                    if ((startSector + (long)count) * (long)size > hiddenVolumeOffset) {
                        return new c4.Failure(new Exception("Write blocked: would damage hidden volume (sectors " + startSector + "-" + ((long)startSector + (long)count - (long)1) + " overlap protected area)"
                        ));
                    }
                }

                this.writeLock.lock();

                try {
                // encrypted under the lock: closeVolume waits for it before it frees the cipher
                byte[] encryptedData;
                encryptedData = Arrays.copyOf(data, data.length);

                long dataSector = this.dataOffset / (long)size + startSector;

                if (count >= 32) {

                    int threadCount = k1.MathUtils.clamp(Runtime.getRuntime().availableProcessors(), 2, 8);

                    if (threadCount > count) {
                        threadCount = count;
                    }

                    int sectorsPerThread = count / threadCount;
                    CountDownLatch latch = new CountDownLatch(threadCount);

                    for(int i = 0; i < threadCount; ++i) {
                        int startIdx = i * sectorsPerThread;
                        int sectorCount = i == threadCount - 1 ? count - startIdx : sectorsPerThread;
                        SectorTask task = new SectorTask(startIdx, sectorCount, 1, dataSector, xts, latch, encryptedData);
                        this.executor.execute(task);
                    }

                    latch.await();
                } else {
                    xts.encryptSectors(encryptedData, dataSector, encryptedData, shift, count);
                }

                    RandomAccessFile localFile = this.file;
                    int i;
                    int written;
                    if (localFile != null) {
                        FileChannel channel = localFile.getChannel();
                        ByteBuffer buffer = ByteBuffer.wrap(encryptedData);

                        for(i = 0; i < encryptedData.length; i += written) {
                            written = channel.write(buffer, (long)i + position);
                            if (written <= 0) break;
                        }
                    } else {
                        ParcelFileDescriptor localDescriptor = this.descriptor;
                        if (localDescriptor != null) {
                            FileDescriptor fd = localDescriptor.getFileDescriptor();

                            for(i = 0; i < encryptedData.length; i += written) {
                                written = Os.pwrite(fd, encryptedData, i, encryptedData.length - i,position + (long)i);
                                if (written <= 0) break;
                            }
                        }
                    }
                } finally {
                    this.writeLock.unlock();
                }

                return kotlin.Unit.INSTANCE;
            }
        } catch (Exception ex) {
            return new c4.Failure(ex);
        }
    }

    public final Object writeSectorRange(int offset, int length, long startSector, byte[] data) {
        try {

            int size = 512;
            if (length % size != 0)
                return new c4.Failure(new Exception("Data length must be a multiple of 512"));
            XtsCipher xts = this.cipher;
            if (xts == null) return new c4.Failure(new Exception("Volume not mounted"));
            if (this.file == null && this.descriptor == null) return new c4.Failure(new Exception("Volume file not open"));

            int count = length / size;
            long position = this.dataOffset + (startSector * (long)size);
            if (position + (long)length > this.containerSize) {
                return new c4.Failure(new Exception("Write would exceed volume bounds"));
            } else {
                long hiddenProtectionSize;
                MountedVolumeInfo localInfo = this.volumeInfo;
                hiddenProtectionSize = localInfo != null ? localInfo.hiddenProtectionSize : 0L;
                long hiddenVolumeOffset;

                if (hiddenProtectionSize > 0L) {
                    hiddenVolumeOffset = this.volumeSize - hiddenProtectionSize;
                    if ((startSector + (long)count) * (long)size > hiddenVolumeOffset) {
                        return new c4.Failure(new Exception("Write blocked: would damage hidden volume (sectors " + startSector + "-" + ((long)startSector + (long)count - (long)1) + " overlap protected area)"
                        ));
                    }
                }

                this.writeLock.lock();

                try {
                // encrypted under the lock: closeVolume waits for it before it frees the cipher
                long dataSector = this.dataOffset / (long)size + startSector;

                if (count >= 32) {
                    int threadCount = k1.MathUtils.clamp(Runtime.getRuntime().availableProcessors(), 2, 8);
                    threadCount = Math.min(threadCount, count);

                    int sectorsPerThread = count / threadCount;
                    CountDownLatch latch = new CountDownLatch(threadCount);

                    int i = 0;

                    while(i < threadCount) {
                        int startIdx = i * sectorsPerThread;
                        int sectorCount = i == threadCount - 1 ? count - startIdx : sectorsPerThread;
                        EncryptSectorTask task = new EncryptSectorTask(startIdx, offset, sectorCount, dataSector, xts, latch, data);
                        this.executor.execute(task);
                        ++i;
                    }

                    latch.await();
                } else {
                    xts.encryptSectors(data, dataSector, data, offset, count);
                }

                    RandomAccessFile localFile = this.file;
                    if (localFile != null) {
                        FileChannel channel = localFile.getChannel();
                        ByteBuffer buffer = ByteBuffer.wrap(data, offset, length);

                        int done;
                        int bytesWritten;
                        for(done = 0; done < length; done += bytesWritten) {
                            bytesWritten = channel.write(buffer, position + done);
                            if (bytesWritten <= 0) break;
                        }
                    } else {
                        ParcelFileDescriptor localDescriptor = this.descriptor;
                        if (localDescriptor != null) {
                            FileDescriptor fd = localDescriptor.getFileDescriptor();

                            int done;
                            int bytesWritten;
                            for (done = 0; done < length; done += bytesWritten) {
                                bytesWritten = Os.pwrite(fd, data, offset + done, length - done, position + done);
                                if (bytesWritten <= 0) break;
                            }
                        }
                    }
                } finally {
                    this.writeLock.unlock();
                }

                return kotlin.Unit.INSTANCE;
            }
        } catch (Exception ex) {
            return new c4.Failure(ex);
        }
    }

}
