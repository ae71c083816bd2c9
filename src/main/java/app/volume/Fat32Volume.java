/*
 * Mounts a FAT32 file system on a CryptoVolume sector device and lists, reads, writes, creates,
 * deletes and moves its entries; the cluster and sector offset arithmetic takes sectors to be 512
 * bytes. mount must run first, and methods that need the layout fail or return empty while
 * bootSector is null. resolveEntry, findEntry and listEntries call readDirectory and keep results
 * in entryByPath and dirCache under cacheKey forms of paths. Changes hold the shared lock, edit
 * directory clusters in place and change the FAT through setFatEntry, setFatLink, linkChain and
 * freeChain, all ending in flushFatSectors, after which the touched cache keys are dropped.
 */
package app.volume;

import checks.Checks;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import collections.ListUtils;
import functions.Callback;
import intrinsics.NullSafe;
import kotlin.collections.CollectionsKt;
import progressions.SteppedRange;
import ranges.MathUtils;
import kotlin.text.CharsKt;
import c4.Failure;
import result.Result;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import text.CharsetConstants;
import text.StringMatchers;
import text.StringParsers;
import util.HashUtil;

import java.io.BufferedInputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public final class Fat32Volume {
    /**
     * Geometry parsed by mount; null until then, and methods that need the layout check it and
     * fail or return empty while it is null.
     */
    public BootSector bootSector;
    /**
     * Volume type, label, total size and cluster size as built by mount.
     */
    public FileSystemInfo volumeInfo;
    /**
     * Set by the first getFreeSpace call that finds no cached size, so that call is the one that
     * submits the background count.
     */
    public volatile boolean scanStarted;
    public final CryptoVolume device;
    /**
     * Maps cacheKey(path) to a FileEntry; filled by readDirectory, findEntry, resolveEntry and the
     * create methods, and cleared for a path when that path is written, deleted or moved.
     */
    public final ConcurrentHashMap entryByPath;
    /**
     * Maps cacheKey(directory path) to the List of FileEntry that readDirectory produced; only
     * listEntries stores into it, and changes to a directory remove its key, plus both "" and "/"
     * for the root.
     */
    public final ConcurrentHashMap dirCache;
    /**
     * One lock object per directory key, created on demand by listEntries so concurrent listings
     * of one directory read the disk once.
     */
    public final ConcurrentHashMap dirLocks;
    /**
     * Number of FAT sectors held per sectorCache value: 32 sectors, 16 KiB, keyed by the first
     * sector index rounded down to a multiple of 32.
     */
    public final int cacheGroupSize;
    public final int cacheLimit;
    /**
     * FAT sector groups keyed by sector index counted from the start of the first FAT;
     * reservedSectors is added only when the device is read. flushFatSectors drops the group of
     * any sector it writes.
     */
    public final Map sectorCache;
    /**
     * Size at which findFreeClusters trims fatSectorCache by a quarter.
     */
    public final int fatCacheCapacity;
    /**
     * Single FAT sectors exactly as last written by flushFatSectors, keyed like sectorCache;
     * readers look here before the groups, since a written sector's group has been dropped.
     */
    public final Map fatSectorCache;
    /**
     * Cluster at which findFreeClusters starts scanning; 2 is the first data cluster, mount may
     * replace it from FSInfo, and findFreeClusters moves it past each cluster it finds.
     */
    public volatile int nextFreeHint;
    /**
     * Free cluster count, or -1 when unknown; findFreeClusters subtracts and freeChain adds while
     * it is known, and invalidateSpaceCache resets it.
     */
    public volatile int freeClusterCount;
    /**
     * Free bytes returned by getFreeSpace, or -1 when unknown; set by countFreeClusters.
     */
    public volatile long freeSpaceCache;
    /**
     * Single daemon thread on which getFreeSpace runs its deferred count.
     */
    public final ExecutorService executor;
    /**
     * Serializes changes to directory clusters and the FAT; writeFile and writeFileStreaming
     * release it while copying file data and take it again only for allocation and the final entry
     * update.
     */
    public final ReentrantLock lock;
    /**
     * Charset readShortName uses to turn the 11 raw name bytes into text.
     */
    public final Charset charset;
    /**
     * Byte offsets inside a 32-byte long-name part of its 13 UTF-16 code units: five from byte 1,
     * six from byte 14 and two from byte 28, skipping the attribute, type, checksum and cluster
     * fields between them.
     */
    public final int[] lfnOffsets;
    /**
     * Days of a non-leap year before the first of each month, indexed by month minus 1; index 2
     * gives 59 = 31 + 28.
     */
    public final int[] daysBeforeMonth;
    /**
     * Days from the epoch to the first day of each year, indexed by year minus 1970; readDirectory
     * uses it to turn FAT dates into milliseconds.
     */
    public final int[] yearStartDays;
    public final int dirCacheCapacity;
    /**
     * Cluster chains by first cluster, filled by getChain and dropped by the methods that shrink,
     * free or extend a chain.
     */
    public final Map dirChainCache;

    /**
     * Only sets up empty caches and tables; nothing can be read until mount has filled bootSector.
     */
    public Fat32Volume(CryptoVolume device) {
        this.device = device;
        entryByPath = new ConcurrentHashMap<>();
        dirCache = new ConcurrentHashMap<>();
        dirLocks = new ConcurrentHashMap<>();
        cacheGroupSize = 32;
        cacheLimit = 256;
        // The FAT caches are wrapped in synchronized views because they are reached both under
        // lock and from paths that don't take it, such as readFile and listEntries.
        sectorCache = Collections.synchronizedMap(new LruCache(this, 1));
        fatCacheCapacity = 1024;
        fatSectorCache = Collections.synchronizedMap(new LruCache(this, 2));
        nextFreeHint = 2;
        freeClusterCount = -1;
        freeSpaceCache = -1L;
        executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
        lock = new ReentrantLock();
        charset = CharsetConstants.DECODE_CHARSET;
        lfnOffsets = new int[]{1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30};
        daysBeforeMonth = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // days from 1970-01-01 to the first day of each year 1970..2107
        int[] days = new int[138];
        int total = 0;
        // One entry per year from 1970 through 2107, so 138 entries; FAT stores the year as a
        // 7-bit offset from 1980, whose largest value 127 gives 2107.
        for (int year = 1970; year < 2108; year++) {
            days[year - 1970] = total;
            // Gregorian leap rule: divisible by 4, except centuries not divisible by 400, so 2000
            // adds 366 days and 2100 adds 365.
            total += year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? 366 : 365;
        }
        yearStartDays = days;
        dirCacheCapacity = 200;
        dirChainCache = Collections.synchronizedMap(new LruCache(this, 0));
    }

    /**
     * Returns the 28-bit FAT entry of cluster, the next link of its chain or an end or free
     * marker, boxed as an Integer, or a Failure when the volume is not mounted or the fallback
     * single-sector read fails. Entry N sits at byte 4N of the FAT, so cluster 200 lies at byte
     * 800: sector 1, offset 288, in the group starting at sector 0, where it is group byte 800. It
     * checks fatSectorCache, then the cached group, then reads the group, and only when that fails
     * reads the one sector uncached.
     */
    public static Serializable readFatEntry(Fat32Volume volume, int cluster) {
        Map sectorCache = volume.sectorCache;
        CryptoVolume device = volume.device;
        int groupSize = volume.cacheGroupSize;
        try {
            BootSector boot = volume.bootSector;
            if (boot == null) {
                Exception e = new Exception("File system not initialized");
                return new Failure(e);
            }
            int reserved = boot.reservedSectors;
            // A cluster number of at most 28 bits times 4 stays below 2^30, so the offset fits in
            // an int.
            int byteOffset = cluster * 4;
            int sector = byteOffset / 512;
            int groupStart = sector / groupSize * groupSize;
            int groupOffset = (sector - groupStart) * 512 + byteOffset % 512;
            // The single-sector cache is checked first because flushFatSectors stores fresh writes
            // there and removes the group that holds the older copy.
            byte[] fatSector = (byte[]) volume.fatSectorCache.get(sector);
            if (fatSector != null) {
                int offset = byteOffset % 512;
                int b0 = fatSector[offset] & 0xff;
                int b1 = fatSector[offset + 1] & 0xff;
                int b2 = fatSector[offset + 2] & 0xff;
                // Little-endian assembly of the four bytes; the mask drops the top four bits,
                // which FAT32 reserves and which are not part of the cluster number.
                return ((fatSector[offset + 3] & 0xff) << 24 | (b1 << 8 | b0 | b2 << 16)) & 0xfffffff;
            }
            byte[] group = (byte[]) sectorCache.get(groupStart);
            if (group == null) {
                // Reads the whole 32-sector group, adding reservedSectors because cache keys count
                // from the start of the FAT.
                Serializable read = device.readSectors(groupSize, reserved + groupStart);
                group = (byte[]) (read instanceof Failure ? null : read);
                if (group == null) {
                    // Fallback when the group read fails: the one sector is read and used without
                    // being cached.
                    Serializable single = device.readSectors(1, reserved + sector);
                    Checks.throwOnFailure(single);
                    byte[] data = (byte[]) single;
                    int b0 = data[byteOffset % 512] & 0xff;
                    return ((data[byteOffset % 512 + 1] & 0xff) << 8 | b0 | (data[byteOffset % 512 + 2] & 0xff) << 16
                            | (data[byteOffset % 512 + 3] & 0xff) << 24) & 0xfffffff;
                }
                // Only a group that was read successfully is cached, under its aligned start
                // sector.
                sectorCache.put(groupStart, group);
            }
            // groupOffset is byteOffset measured from the group's first sector, so it indexes the
            // group buffer directly.
            int b0 = group[groupOffset] & 0xff;
            int b1 = group[groupOffset + 1] & 0xff;
            int b2 = group[groupOffset + 2] & 0xff;
            groupOffset += 3;
            return ((group[groupOffset] & 0xff) << 24 | (b0 | b1 << 8 | b2 << 16)) & 0xfffffff;
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /**
     * Builds the 8.3 base or extension from a long name: each character is uppercased, kept when
     * it is A–Z, 0–9 or a punctuation mark short names allow, dropped when it is a space or dot,
     * and otherwise replaced by an underscore. "my file+1" becomes "MYFILE_1"; empty input is
     * returned at once.
     */
    public static String sanitizeShortName(String name) {
        if (name.length() == 0) {
            return name;
        }
        StringBuilder builder = new StringBuilder(name.length());
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char upper = Character.toUpperCase(name.charAt(i));
            // '[' follows 'Z' and ':' follows '9', so the two ranges are exactly A–Z and 0–9.
            if ('A' <= upper && upper < '[' || '0' <= upper && upper < ':' || upper == '!'
                    || upper == '#' || upper == '$' || upper == '%' || upper == '&'
                    || upper == '\'' || upper == '(' || upper == ')' || upper == '-'
                    || upper == '@' || upper == '^' || upper == '_' || upper == '`'
                    || upper == '{' || upper == '}' || upper == '~') {
                builder.append(upper);
            } else if (upper != ' ' && upper != '.') {
                builder.append('_');
            }
        }
        return builder.toString();
    }

    /**
     * Checks a long name before createDirectory or createFile writes it, returning Unit.INSTANCE
     * when it passes or a Failure for the first rule broken, in this order: empty, over 255
     * characters, "." or "..", a forbidden or control character, a trailing dot or space, then a
     * reserved device base name.
     */
    public static Object validateName(String name) {
        if (name.length() == 0) {
            Exception e = new Exception("Name must not be empty");
            return new Failure(e);
        }
        if (name.length() > 255) {
            Exception e = new Exception("Name exceeds 255 characters");
            return new Failure(e);
        }
        // "." and ".." skip the other checks and fall through to the final reserved-directory
        // failure.
        if (!name.equals(".") && !name.equals("..")) {
            char[] forbidden = {'\0', '\\', '/', ':', '*', '?', '"', '<', '>', '|'};
            int length = name.length();
            int i = 0;
            while (i < length) {
                char c = name.charAt(i);
                // A character passes when it is outside the forbidden list and not below a space;
                // the first one that fails ends the check.
                if (!ArraysKt.contains(forbidden, c) && (c < '\0' || c >= ' ')) {
                    i++;
                    continue;
                }
                Object shown;
                // Control characters are shown in hex so the message stays printable; a tab
                // becomes "0x9".
                if (c < ' ') {
                    CharsKt.checkRadix(16);
                    String hex = Integer.toString(c, 16);
                    shown = "0x".concat(hex);
                } else {
                    shown = c;
                }
                String message = "Name contains forbidden character: '" + shown + "'";
                Exception e = new Exception(message);
                return new Failure(e);
            }
            if (!StringParsers.endsWithChar(name, '.') && !StringParsers.endsWithChar(name, ' ')) {
                // The reserved-name test uses the part before the dot that indexOfChar finds from
                // index 0, uppercased, so "con.txt" and "CON" are refused while "console" passes.
                int dot = StringParsers.indexOfChar(name, '.', 0, 6);
                String base = (dot == -1 ? name : name.substring(0, dot)).toUpperCase(Locale.ROOT);
                if (SetsKt.setOf(new String[]{"CON", "PRN", "AUX", "NUL", "COM1", "COM2", "COM3", "COM4", "COM5", "COM6",
                        "COM7", "COM8", "COM9", "LPT1", "LPT2", "LPT3", "LPT4", "LPT5", "LPT6", "LPT7", "LPT8", "LPT9"})
                        .contains(base)) {
                    String message = "'" + name + "' is a reserved device name";
                    Exception e = new Exception(message);
                    return new Failure(e);
                }
                return Unit.INSTANCE;
            }
            Exception e = new Exception("Name must not end with a dot or space");
            return new Failure(e);
        }
        Exception e = new Exception("Reserved directory name");
        return new Failure(e);
    }

    /**
     * FAT long-name checksum over the 11 short-name bytes: each step rotates the 8-bit sum right
     * by one and adds the next byte. For a name starting 'A' then a space, the sum goes 0 → 65 →
     * 128 + 32 + 32 = 192. createEntry and moveEntry store it in each long-name part so the parts
     * stay bound to their short entry.
     */
    public static byte shortNameChecksum(byte[] shortName) {
        int sum = 0;
        for (int i = 0; i < 11; i++) {
            sum = ((sum & 1) << 7) + (sum >> 1) + (shortName[i] & 0xff) & 0xff;
        }
        return (byte) sum;
    }

    /**
     * Picks a MIME type from the name's suffix, tested in a fixed order; any suffix not listed,
     * ".valv" included, gives "application/octet-stream".
     */
    public static String mimeTypeOf(String name) {
        if (!StringMatchers.endsWith(name, ".txt") && !StringMatchers.endsWith(name, ".log")) {
            if (StringMatchers.endsWith(name, ".pdf")) {
                return "application/pdf";
            }
            if (!StringMatchers.endsWith(name, ".jpg") && !StringMatchers.endsWith(name, ".jpeg")) {
                if (StringMatchers.endsWith(name, ".png")) {
                    return "image/png";
                }
                if (StringMatchers.endsWith(name, ".gif")) {
                    return "image/gif";
                }
                if (StringMatchers.endsWith(name, ".mp4")) {
                    return "video/mp4";
                }
                if (StringMatchers.endsWith(name, ".mp3")) {
                    return "audio/mpeg";
                }
                if (StringMatchers.endsWith(name, ".zip")) {
                    return "application/zip";
                }
                if (!StringMatchers.endsWith(name, ".doc") && !StringMatchers.endsWith(name, ".docx")) {
                    StringMatchers.endsWith(name, ".valv");
                    return "application/octet-stream";
                }
                return "application/msword";
            }
            return "image/jpeg";
        }
        return "text/plain";
    }

    /**
     * True when each character is already a valid short-name character: A–Z, 0–9, space or the
     * allowed punctuation. Lowercase letters fail, so "readme" needs a long name while "README"
     * does not; an empty string passes.
     */
    public static boolean isValidShortName(String name) {
        if (name.length() != 0) {
            int length = name.length();
            for (int i = 0; i < length; i++) {
                char c = name.charAt(i);
                if (('A' > c || c >= '[') && ('0' > c || c >= ':') && c != ' ' && c != '!'
                        && c != '#' && c != '$' && c != '%' && c != '&' && c != '\''
                        && c != '(' && c != ')' && c != '-' && c != '@' && c != '^'
                        && c != '_' && c != '`' && c != '{' && c != '}' && c != '~') {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Turns a path into its cache key: lowercase, without trailing slashes. The work is done only
     * when the path ends in '/' or holds an ASCII capital A–Z; otherwise the path is returned as
     * it is. "/Docs/" becomes "/docs" and "/" becomes "", which is why callers drop both "" and
     * "/" for the root.
     */
    public static String cacheKey(String path) {
        int length = path.length();
        if (length != 0) {
            boolean normalize = path.charAt(length - 1) == '/';
            if (!normalize) {
                for (int i = 0; i < length; i++) {
                    char c = path.charAt(i);
                    if ('A' <= c && c < '[') {
                        normalize = true;
                        break;
                    }
                }
            }
            if (normalize) {
                String lower = path.toLowerCase(Locale.ROOT);
                char[] separators = {'/'};
                // drop trailing separators
                int end = lower.length() - 1;
                // Stops at the first non-slash from the end; a path of only slashes ends at -1 and
                // yields the empty string.
                while (end >= 0 && ArraysKt.contains(separators, lower.charAt(end))) {
                    end--;
                }
                path = lower.subSequence(0, end + 1).toString();
            }
        }
        return path;
    }

    /**
     * Reads the 8-byte base and 3-byte extension at offset, trims trailing spaces from each and
     * adds a dot only when the extension is non-empty, so "README  TXT" gives "README.TXT" and
     * "NOTES      " gives "NOTES".
     */
    public final String readShortName(byte[] entry, int offset) {
        Charset charset = this.charset;
        String base = StringParsers.trimEnd(new String(entry, offset, 8, charset)).toString();
        String extension = StringParsers.trimEnd(new String(entry, offset + 8, 3, charset)).toString();
        if (extension.length() > 0) {
            return base + "." + extension;
        }
        return base;
    }

    /**
     * Reads the whole first FAT in chunks of up to 2048 sectors, storing each 32-sector group in
     * sectorCache and counting entries equal to 0 for clusters 2 through clusterCount + 1, then
     * sets freeClusterCount and freeSpaceCache. A failed chunk read ends the loop and the count
     * gathered so far is still stored. mount calls it, so the FAT is read in full at mount time.
     */
    public final void countFreeClusters() {
        BootSector boot = this.bootSector;
        if (boot == null) {
            return;
        }
        int reserved = boot.reservedSectors;
        long sectorsPerFat = boot.sectorsPerFat;
        long fatStart = reserved;
        long dataStart = boot.numberOfFats * sectorsPerFat + fatStart;
        // Data clusters = (totalSectors − reserved − FATs × sectorsPerFat) / sectorsPerCluster;
        // valid cluster numbers run from 2 to this count + 1.
        int clusterCount = (int) ((boot.totalSectors - dataStart) / boot.sectorsPerCluster);
        System.currentTimeMillis();
        int free = 0;
        int chunk;
        for (long done = 0L; done < sectorsPerFat; done += (long) chunk) {
            chunk = (int) Math.min(2048, sectorsPerFat - done);
            Serializable read = device.readSectors(chunk, fatStart + done);
            if (read instanceof Failure) {
                read = null;
            }
            byte[] data = (byte[]) read;
            if (data == null) {
                break;
            }
            // Chunks start at multiples of 2048, itself a multiple of 32, so groupSector is
            // aligned like the keys readFatEntry computes.
            for (int i = 0; i < chunk; i += cacheGroupSize) {
                int groupSector = (int) (i + done);
                int count = Math.min(cacheGroupSize, chunk - i);
                int from = i * 512;
                int to = count * 512 + from;
                // The read buffer is stored as is when the whole chunk is one group, saving a
                // copy.
                byte[] group = from == 0 && to == data.length ? data : ArraysKt.copyOfRange(data, from, to);
                this.sectorCache.put(groupSector, group);
            }
            long chunkStart = 512 * done;
            long entrySize = 4;
            // Entries in this chunk start at chunkStart / 4, and entries 0 and 1 are reserved,
            // hence at least 2. For the second chunk chunkStart is 2048 × 512 = 1,048,576, so
            // entries 262,144 up to 524,288 are tested.
            int entry = Math.max((int) (chunkStart / entrySize), 2);
            // Clamped so FAT entries past the last data cluster are not counted.
            int end = Math.min((int) ((chunk * 512 + chunkStart) / entrySize), clusterCount + 2);
            for (; entry < end; entry++) {
                int pos = (int) (entry * 4 - chunkStart);
                int last = pos + 3;
                // An entry whose four bytes would run past the buffer is not tested.
                if (last < data.length) {
                    int b0 = data[pos] & 0xff;
                    int b1 = data[pos + 1] & 0xff;
                    pos += 2;
                    if ((((data[pos] & 0xff) << 16 | (b0 | b1 << 8) | (data[last] & 0xff) << 24) & 0xfffffff) == 0) {
                        free++;
                    }
                }
            }
        }
        System.currentTimeMillis();
        freeClusterCount = free;
        // Free bytes are free clusters times cluster bytes; 1000 free clusters of 8 sectors give
        // 4,096,000.
        freeSpaceCache = (long) free * (boot.sectorsPerCluster * 512);
    }

    /**
     * Lists the directory whose chain starts at cluster, returning FileEntry objects with full
     * paths under path and caching each in entryByPath. It collects the whole chain through
     * readFatEntry first, then reads each run of consecutive clusters with one device call and
     * walks its 32-byte entries, joining long-name parts and turning FAT date and time into epoch
     * milliseconds. An unmounted volume gives an empty list, and so does a cluster outside the
     * data range.
     */
    public final List readDirectory(String path, int cluster) {
        BootSector boot = this.bootSector;
        if (boot == null) {
            return EmptyList.INSTANCE;
        }
        int sectorsPerCluster = boot.sectorsPerCluster;
        ArrayList entries = new ArrayList<>();
        try {
            long fatStart = boot.reservedSectors;
            long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
            int clusterSize = sectorsPerCluster * 512;
            ArrayList chain = new ArrayList<>();
            Serializable next;
            // Follows links until a value below 2 or at least 268435448 (0x0FFFFFF8, the first
            // FAT32 end-of-chain value) ends the chain.
            for (; cluster >= 2 && cluster < 268435448; cluster = ((Number) next).intValue()) {
                chain.add(Integer.valueOf(cluster));
                next = readFatEntry(this, cluster);
                Checks.throwOnFailure(next);
            }
            if (chain.isEmpty()) {
                return entries;
            }
            ArrayList lfnParts = new ArrayList<>();
            int runEnd;
            for (int runStart = 0; runStart < chain.size(); runStart = runEnd) {
                int runLength = 1;
                // Extends the run while the next chain cluster is the previous plus one, so chain
                // 5, 6, 7, 10 is read as one 3-cluster request and one 1-cluster request.
                while (true) {
                    runEnd = runStart + runLength;
                    if (runEnd >= chain.size()
                            || ((Number) chain.get(runEnd)).intValue() != ((Number) chain.get(runEnd - 1)).intValue() + 1) {
                        break;
                    }
                    runLength++;
                }
                // Data cluster N starts at dataStart + (N − 2) × sectorsPerCluster because
                // numbering begins at 2.
                long clusterIndex = ((Number) chain.get(runStart)).intValue() - 2;
                Serializable read = device.readSectors(runLength * sectorsPerCluster, clusterIndex * sectorsPerCluster + dataStart);
                Checks.throwOnFailure(read);
                byte[] data = (byte[]) read;
                for (int c = 0; c < runLength; c++) {
                    int clusterStart = c * clusterSize;
                    int pos = clusterStart;
                    while (pos < clusterStart + clusterSize) {
                        int first = data[pos] & 0xff;
                        // A first byte of 0 ends the scan of this cluster; the loop goes on with
                        // the next cluster of the run.
                        if (first == 0) {
                            break;
                        }
                        // 229 is 0xE5, a deleted slot, which is passed over.
                        if (first != 229) {
                            byte attributes = data[pos + 11];
                            // Attribute 0x0F marks a long-name part; parts are collected until the
                            // short entry that follows them.
                            if ((attributes & 0xff) == 15) {
                                lfnParts.add(readLfnName(data, pos));
                            } else if ((attributes & 8) == 0) {
                                String name = readShortName(data, pos);
                                if (!lfnParts.isEmpty()) {
                                    // long-name parts are stored last part first
                                    StringBuilder builder = new StringBuilder(lfnParts.size() * 13);
                                    for (int k = lfnParts.size() - 1; k >= 0; k--) {
                                        builder.append((String) lfnParts.get(k));
                                    }
                                    name = builder.toString();
                                }
                                lfnParts.clear();
                                // The "." and ".." entries are left out of listings.
                                if (!name.equals(".") && !name.equals("..")) {
                                    boolean isDirectory = (attributes & 0x10) != 0;
                                    // The size is an unsigned 32-bit field, widened to long so
                                    // sizes above 2 GiB stay positive.
                                    long size = (data[pos + 28] & 0xff | (data[pos + 29] & 0xff) << 8
                                            | (data[pos + 30] & 0xff) << 16 | (data[pos + 31] & 0xff) << 24) & 0xffffffffL;
                                    int low = data[pos + 26] & 0xff | (data[pos + 27] & 0xff) << 8;
                                    // The first cluster is split into a high word at byte 20 and a
                                    // low word at byte 26.
                                    int firstCluster = (data[pos + 20] & 0xff | (data[pos + 21] & 0xff) << 8) << 16 | low;
                                    int date = data[pos + 24] & 0xff | (data[pos + 25] & 0xff) << 8;
                                    int time = data[pos + 22] & 0xff | (data[pos + 23] & 0xff) << 8;
                                    // Date bits: year offset from 1980 in bits 15–9, month in 8–5,
                                    // day in 4–0.
                                    int yearOffset = date >> 9 & 0x7f;
                                    int year = yearOffset + 1980;
                                    // Month is clamped to 1..12 and day raised to at least 1, so a
                                    // bad field cannot index outside daysBeforeMonth or move the
                                    // result back a day.
                                    int month = MathUtils.coerceIn(date >> 5 & 0xf, 1, 12);
                                    int day = date & 0x1f;
                                    if (day < 1) {
                                        day = 1;
                                    }
                                    // Time bits: hour in 15–11, minute in 10–5, seconds halved in
                                    // 4–0; time 31685 gives hour 15, minute 30 and 10 seconds.
                                    int hour = time >> 11 & 0x1f;
                                    int minute = time >> 5 & 0x3f;
                                    int second = (time & 0x1f) * 2;
                                    int[] yearStartDays = this.yearStartDays;
                                    // FAT years count from 1980, the table from 1970
                                    yearOffset += 10;
                                    // The 7-bit year offset is at most 127, so index yearOffset +
                                    // 10 is at most 137, the table's last slot.
                                    long days = (long) yearStartDays[yearOffset] + daysBeforeMonth[month - 1];
                                    // The leap day counts only for months after February.
                                    if (month > 2 && year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                                        days += 1L;
                                    }
                                    // Milliseconds as if the fields were UTC: ((days + day − 1) ×
                                    // 86400 + hour × 3600 + minute × 60 + second) × 1000.
                                    long modified = (minute * 60L + (hour * 3600L + (days + (day - 1)) * 86400L) + second) * 1000L;
                                    // the fields hold local time, as createEntry writes them
                                    modified -= TimeZone.getDefault().getOffset(modified);
                                    String mimeType = isDirectory ? "vnd.android.document/directory" : mimeTypeOf(name);
                                    StringBuilder builder;
                                    // Avoids a double slash when listing the root.
                                    if (NullSafe.areEqual(path, "/")) {
                                        builder = new StringBuilder();
                                        builder.append("/");
                                        builder.append(name);
                                    } else {
                                        builder = new StringBuilder();
                                        builder.append(path);
                                        builder.append("/");
                                        builder.append(name);
                                    }
                                    String fullPath = builder.toString();
                                    FileEntry entry = new FileEntry(name, fullPath, isDirectory, size, modified, mimeType, firstCluster);
                                    entries.add(entry);
                                    // Each listed entry is cached so later lookups of its path
                                    // skip the disk.
                                    entryByPath.put(cacheKey(fullPath), entry);
                                }
                            }
                        }
                        pos += 32;
                    }
                }
            }
            return entries;
        } catch (Exception e) {
            // a listing that misses entries would be cached as the directory's content: the caller gets the failure
            throw e;
        }
    }

    /**
     * Reads a whole file into one byte array, returning it or a Failure. It resolves the path,
     * collects the chain up to the clusters the size needs plus 10, then reads runs of up to 256
     * consecutive clusters and copies only as many bytes as the size allows.
     */
    public final Serializable readFile(String path) {
        try {
            Object resolved = resolveEntry(path);
            Checks.throwOnFailure(resolved);
            FileEntry entry = (FileEntry) resolved;
            long size = entry.size;
            if (entry.isDirectory) {
                Exception e = new Exception("Path is a directory, not a file");
                return new Failure(e);
            }
            BootSector boot = this.bootSector;
            if (boot == null) {
                Exception e = new Exception("File system not initialized");
                return new Failure(e);
            }
            int sectorsPerCluster = boot.sectorsPerCluster;
            int cluster = entry.firstCluster;
            // An empty file has first cluster 0; only size 0 fits that case.
            if (cluster == 0) {
                if (size == 0L) {
                    return new byte[0];
                }
                Exception e = new Exception("File has no clusters allocated but size is " + size);
                return new Failure(e);
            }
            long fatStart = boot.reservedSectors;
            long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
            int clusterSize = sectorsPerCluster * 512;
            if (size == 0L) {
                return new byte[0];
            }
            // Java arrays are indexed by int, so files over Integer.MAX_VALUE bytes are refused
            // here.
            if (size > 2147483647L) {
                Exception e = new Exception("File too large to read into memory (" + size / 1048576
                        + " MB). Use streaming read instead.");
                return new Failure(e);
            }
            ArrayList chain = new ArrayList<>();
            long clusterBytes = clusterSize;
            // For size 10,000 and 4096-byte clusters the bound is 3 + 10 = 13 clusters.
            int maxClusters = (int) ((size + clusterBytes - 1L) / clusterBytes) + 10;
            Serializable next;
            for (; cluster >= 2 && cluster < 268435448 && chain.size() < maxClusters; cluster = ((Number) next).intValue()) {
                chain.add(Integer.valueOf(cluster));
                next = readFatEntry(this, cluster);
                Checks.throwOnFailure(next);
            }
            int length = (int) size;
            byte[] content = new byte[length];
            int index = 0;
            int runEnd;
            int copied;
            for (int written = 0; index < chain.size() && written < size; written = copied + written, index = runEnd) {
                int runLength = 1;
                while (true) {
                    runEnd = index + runLength;
                    if (runEnd >= chain.size()
                            || ((Number) chain.get(runEnd)).intValue() != ((Number) chain.get(runEnd - 1)).intValue() + 1
                            || runLength >= 256) {
                        break;
                    }
                    runLength++;
                }
                long clusterIndex = ((Number) chain.get(index)).intValue() - 2;
                Serializable read = device.readSectors(runLength * sectorsPerCluster, clusterIndex * sectorsPerCluster + dataStart);
                Checks.throwOnFailure(read);
                byte[] data = (byte[]) read;
                // The last read may hold slack past the file end; copied stops at the bytes still
                // wanted.
                copied = Math.min(data.length, length - written);
                System.arraycopy(data, 0, content, written, copied);
            }
            return content;
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /**
     * Reads length bytes from position in a file whose chain starts at firstCluster, clipped at
     * fileSize, and returns them, an empty array when nothing is in range, or a Failure. Only the
     * chain up to the cluster holding the last wanted byte is needed, and getChain may serve it
     * from dirChainCache.
     */
    public final Serializable readFileRange(int firstCluster, int length, long fileSize, long position) {
        try {
            if (firstCluster < 2) {
                Exception e = new Exception("Invalid first cluster");
                return new Failure(e);
            }
            BootSector boot = this.bootSector;
            if (boot == null) {
                Exception e = new Exception("File system not initialized");
                return new Failure(e);
            }
            int sectorsPerCluster = boot.sectorsPerCluster;
            int clusterSize = sectorsPerCluster * 512;
            long fatStart = boot.reservedSectors;
            long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
            // For position 5000, length 8192 and fileSize 10,000 this gives 5000 bytes; with
            // 4096-byte clusters startIndex is 1 and endIndex (5000 + 5000 − 1) / 4096 = 2.
            int remaining = (int) Math.min(length, fileSize - position);
            if (remaining > 0 && position < fileSize) {
                long clusterBytes = clusterSize;
                int startIndex = (int) (position / clusterBytes);
                int endIndex = (int) ((position + remaining - 1L) / clusterBytes);
                List chain = getChain(firstCluster, endIndex + 1);
                // A chain shorter than the start index gives an empty array rather than a failure.
                if (startIndex >= chain.size()) {
                    return new byte[0];
                }
                byte[] buffer = new byte[remaining];
                int index = startIndex;
                int written = 0;
                while (true) {
                    int size = chain.size();
                    int runLength = 1;
                    if (index > Math.min(endIndex, size - 1) || remaining <= 0) {
                        return buffer;
                    }
                    int cluster = ((Number) chain.get(index)).intValue();
                    int skip;
                    if (index == startIndex) {
                        // Only the first run starts inside a cluster; in the example above the
                        // skip is 5000 − 4096 = 904 bytes.
                        skip = (int) (position - index * clusterBytes);
                    } else {
                        skip = 0;
                    }
                    int runEnd;
                    while (true) {
                        runEnd = index + runLength;
                        if (runEnd > endIndex || runEnd >= chain.size()
                                || (((Number) chain.get(runEnd)).intValue() != cluster + runLength || runLength >= 256)) {
                            break;
                        }
                        runLength++;
                    }
                    cluster -= 2;
                    long sector = (long) sectorsPerCluster * cluster + dataStart;
                    int sectorCount = runLength * sectorsPerCluster;
                    Serializable read = device.readSectors(sectorCount, sector);
                    Checks.throwOnFailure(read);
                    byte[] data = (byte[]) read;
                    // count may be less than the run holds; remaining reaching 0 ends the loop on
                    // its next pass.
                    int count = Math.min(data.length - skip, remaining);
                    System.arraycopy(data, skip, buffer, written, count);
                    written += count;
                    remaining -= count;
                    index = runEnd;
                }
            }
            return new byte[0];
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /**
     * Makes the chain from firstCluster exactly count clusters long and returns its clusters. It
     * walks at most count + 1 links, so one extra shows the chain is longer. A longer chain is
     * cut: for chain 8, 9, 10 and count 2, FAT[9] becomes 268435455 (0x0FFFFFFF, end of chain) and
     * 10 is freed. A shorter chain gets free clusters appended; when none are found the old chain
     * is freed and a fresh chain of count is searched, which is empty if that fails too.
     */
    public final List growChain(int firstCluster, int count) {
        ArrayList chain = new ArrayList<>();
        Serializable next;
        for (int cluster = firstCluster; cluster >= 2 && cluster < 268435448; cluster = ((Number) next).intValue()) {
            chain.add(Integer.valueOf(cluster));
            if (chain.size() > count) {
                break;
            }
            next = readFatEntry(this, cluster);
            // A failed FAT read ends the walk as if the chain ended there.
            if (Result.exceptionOrNull(next) != null) {
                break;
            }
        }
        int size = chain.size();
        Map chainCache = this.dirChainCache;
        if (size >= count) {
            if (chain.size() > count) {
                int lastKept = ((Number) chain.get(count - 1)).intValue();
                int firstDropped = ((Number) chain.get(count)).intValue();
                setFatEntry(lastKept, 268435455);
                freeChain(firstDropped);
                // dirChainCache drops the chain because its length changed.
                chainCache.remove(Integer.valueOf(firstCluster));
            }
            return chain.subList(0, count);
        }
        // findFreeClusters only finds clusters; linkChain below writes their links and setFatEntry
        // joins them to the old tail.
        List extra = findFreeClusters(count - chain.size());
        if (extra.isEmpty()) {
            freeChain(firstCluster);
            chainCache.remove(Integer.valueOf(firstCluster));
            // The fresh clusters returned here are not linked; writeFile's linkChain call writes
            // their links afterwards.
            return findFreeClusters(count);
        }
        setFatEntry(((Number) ListUtils.last(chain)).intValue(), ((Number) extra.get(0)).intValue());
        linkChain(extra);
        chainCache.remove(Integer.valueOf(firstCluster));
        return ListUtils.plus(chain, extra);
    }

    /**
     * Writes nextFreeHint and, when known, freeClusterCount into the FSInfo sector, found through
     * the sector number at byte 48 of the boot sector. The sector is written only when that number
     * lies from 1 to below reservedSectors and both FSInfo signatures match; any error is caught
     * and ignored, FSInfo values being advisory under FAT32.
     */
    public final void writeFsInfo() {
        try {
            BootSector boot = this.bootSector;
            if (boot != null) {
                Serializable read = this.device.readSectors(1, 0L);
                byte[] bootData = (byte[]) (read instanceof Failure ? null : read);
                if (bootData != null) {
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    int fsInfoSector = ByteBuffer.wrap(bootData).order(order).getShort(48) & 0xffff;
                    if (fsInfoSector >= 1 && fsInfoSector < boot.reservedSectors) {
                        CryptoVolume device = this.device;
                        long sector = fsInfoSector;
                        Serializable infoRead = device.readSectors(1, sector);
                        byte[] info = (byte[]) (!(infoRead instanceof Failure) ? infoRead : null);
                        if (info != null) {
                            ByteBuffer buffer = ByteBuffer.wrap(info).order(order);
                            // FSInfo lead and structure signatures
                            if (buffer.getInt(0) == 1096897106 && buffer.getInt(484) == 1631679090) {
                                // Byte 492 holds the next-free hint and byte 488 the free count; a
                                // freeClusterCount of -1 leaves the stored count untouched.
                                buffer.putInt(492, this.nextFreeHint);
                                if (freeClusterCount >= 0) {
                                    buffer.putInt(488, freeClusterCount);
                                }
                                Checks.throwOnFailure(this.device.writeSector(sector, info));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Rewrites the first cluster and size of the entry named by the last part of path in its
     * parent directory, then writes back the one directory cluster that holds it. The name is
     * compared by equalsIgnoreCase with the long name built from the parts before the short entry,
     * or with the short name when there are none. When nothing matches, or a FAT read fails, it
     * returns without writing.
     */
    public final void updateEntryCluster(int firstCluster, long size, String path) {
        BootSector boot = this.bootSector;
        if (boot != null) {
            long fatStart = boot.reservedSectors;
            long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
            String parent = StringParsers.substringBeforeLast(path, '/', "/");
            String name = StringParsers.substringAfterLast(path, '/');
            int cluster;
            if (!parent.equals("/") && parent.length() != 0) {
                Object resolved = resolveEntry(parent);
                Checks.throwOnFailure(resolved);
                cluster = ((FileEntry) resolved).firstCluster;
            } else {
                cluster = boot.rootDirFirstCluster;
            }
            while (cluster >= 2 && cluster < 268435448) {
                int sectorsPerCluster = boot.sectorsPerCluster;
                long sector = (long) (cluster - 2) * sectorsPerCluster + dataStart;
                CryptoVolume device = this.device;
                Serializable read = device.readSectors(sectorsPerCluster, sector);
                Checks.throwOnFailure(read);
                byte[] data = (byte[]) read;
                int pos = 0;
                String longName = "";
                while (pos < data.length) {
                    int first = data[pos] & 0xff;
                    if (first == 0) {
                        break;
                    }
                    if (first != 229) {
                        if ((data[pos + 11] & 0xff) != 15) {
                            String shortName = readShortName(data, pos);
                            if (longName.length() <= 0) {
                                longName = shortName;
                            }
                            if (StringMatchers.equalsIgnoreCase(longName, name)) {
                                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                                // Low cluster word at 26, high word at 20 and size at 28, all
                                // little-endian.
                                ByteBuffer.wrap(data, pos + 26, 2).order(order).putShort((short) (firstCluster & 0xffff));
                                ByteBuffer.wrap(data, pos + 20, 2).order(order).putShort((short) (firstCluster >> 16));
                                pos += 28;
                                ByteBuffer.wrap(data, pos, 4).order(order).putInt((int) (size & 0xffffffffL));
                                Checks.throwOnFailure(device.writeSectors(sector, data));
                                return;
                            }
                            pos += 32;
                            longName = "";
                            continue;
                        }
                        // Long-name parts are stored before the short entry, last part first, so
                        // each part read goes in front of the text so far.
                        longName = readLfnName(data, pos) + longName;
                    }
                    pos += 32;
                }
                Serializable next = readFatEntry(this, cluster);
                if (Result.exceptionOrNull(next) == null) {
                    cluster = ((Number) next).intValue();
                    continue;
                }
                return;
            }
        }
    }

    /**
     * Writes the links of clusters as one chain: each entry points to the next list element and
     * the last gets 268435455 (0x0FFFFFFF, end of chain). Changed FAT sectors are gathered by
     * sector number, so each is read once and written once; for clusters 300, 301 and 400, sector
     * 2 gets entries at offsets 176 and 180, sector 3 one at offset 64, and flushFatSectors writes
     * 2 and 3 as one run.
     */
    public final void linkChain(List clusters) {
        BootSector boot = this.bootSector;
        if (boot != null) {
            int reserved = boot.reservedSectors;
            try {
                LinkedHashMap sectors = new LinkedHashMap<>();
                int size = clusters.size();
                for (int i = 0; i < size; i++) {
                    int cluster = ((Number) clusters.get(i)).intValue();
                    int next = i < clusters.size() - 1 ? ((Number) clusters.get(i + 1)).intValue() : 268435455;
                    int byteOffset = cluster * 4;
                    int sector = byteOffset / 512;
                    int offset = byteOffset % 512;
                    Integer key = sector;
                    Object data = sectors.get(key);
                    if (data == null) {
                        byte[] cached = (byte[]) fatSectorCache.get(sector);
                        if (cached != null) {
                            // A copy is edited so the cached sector keeps the on-disk content
                            // until flushFatSectors succeeds and stores its own copy.
                            data = Arrays.copyOf(cached, cached.length);
                        } else {
                            Serializable read = device.readSectors(1, sector + reserved);
                            Checks.throwOnFailure(read);
                            data = (byte[]) read;
                        }
                        sectors.put(key, data);
                    }
                    ByteBuffer.wrap((byte[]) data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(next);
                }
                flushFatSectors(sectors);
            } catch (Exception e) {
                // the clusters stay marked free while the caller would point an entry at them: the caller fails
                throw e;
            }
        }
    }

    /**
     * Sets one FAT entry to value and writes its sector to both FATs through flushFatSectors;
     * 268435455 ends a chain at cluster and 0 frees the entry.
     */
    public final void setFatEntry(int cluster, int value) {
        BootSector boot = this.bootSector;
        if (boot == null) {
            return;
        }
        int reserved = boot.reservedSectors;
        int byteOffset = cluster * 4;
        int sector = byteOffset / 512;
        int offset = byteOffset % 512;
        byte[] cached = (byte[]) fatSectorCache.get(sector);
        byte[] data;
        if (cached != null) {
            data = Arrays.copyOf(cached, cached.length);
        } else {
            Serializable read = device.readSectors(1, reserved + sector);
            Checks.throwOnFailure(read);
            data = (byte[]) read;
        }
        ByteBuffer.wrap(data, offset, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(value);
        Map single = Collections.singletonMap(sector, data);
        flushFatSectors(single);
    }

    /**
     * Replaces a file's content with length bytes from stream in two phases. Under lock it checks
     * the entry, sizes the allocation, finds the directory entry on disk, gets clusters fresh or
     * through growChain on the old chain, stores the first cluster and size, links the chain and
     * records the layout in a WriteAllocation. After unlocking it copies the stream into those
     * clusters in 8 MiB chunks, reports progress, flushes periodically and drops the cached entry
     * and parent listing. Returns Unit.INSTANCE or a Failure.
     */
    public final Object writeFile(String path, BufferedInputStream stream, long length, Callback progress) {
        ReentrantLock lock = this.lock;
        lock.lock();
        Object prepared;
        try {
            Object found = findEntry(path);
            Checks.throwOnFailure(found);
            if (((FileEntry) found).isDirectory) {
                Exception e = new Exception("Path is a directory, not a file");
                prepared = new Failure(e);
            } else {
                BootSector boot = this.bootSector;
                if (boot == null) {
                    Exception e = new Exception("File system not initialized");
                    prepared = new Failure(e);
                } else {
                    int clusterSize = boot.sectorsPerCluster * 512;
                    long clusterBytes = clusterSize;
                    // Clusters needed round up: 10,000 bytes with 4096-byte clusters need 3, and
                    // an empty file still gets 1.
                    int needed = (int) ((length + clusterBytes - 1L) / clusterBytes);
                    if (needed < 1) {
                        needed = 1;
                    }
                    // The space check runs only while the free count is known; otherwise
                    // allocation itself reports the shortage.
                    if (freeClusterCount >= 0 && needed > freeClusterCount) {
                        long free = freeClusterCount * clusterBytes;
                        long kilobyte = 1024;
                        Exception e = new Exception("Not enough space: need " + length / kilobyte + " KB, only " + free / kilobyte
                                + " KB free");
                        prepared = new Failure(e);
                    } else {
                        long fatStart = boot.reservedSectors;
                        long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
                        // The volume must have more data clusters than the file needs.
                        if (needed <= (int) ((boot.totalSectors - dataStart) / boot.sectorsPerCluster) - 1) {
                            String parent = StringParsers.substringBeforeLast(path, '/', "/");
                            String name = StringParsers.substringAfterLast(path, '/');
                            int cluster;
                            // A parent of "" or "/" means the root directory cluster from the boot
                            // sector.
                            if (!parent.equals("/") && parent.length() != 0) {
                                Object resolved = resolveEntry(parent);
                                Checks.throwOnFailure(resolved);
                                cluster = ((FileEntry) resolved).firstCluster;
                            } else {
                                cluster = boot.rootDirFirstCluster;
                            }
                            long entrySector;
                            byte[] dirData;
                            int entryOffset;
                            int oldCluster;
                            // The labeled loop exits through break search with the entry's sector,
                            // buffer, offset and cluster set, or through the sentinel values below
                            // when the chain ends without a match.
                            search:
                            while (true) {
                                if (cluster >= 2 && cluster < 268435448) {
                                    int sectorsPerCluster = boot.sectorsPerCluster;
                                    entrySector = (long) (cluster - 2) * sectorsPerCluster + dataStart;
                                    Serializable read = device.readSectors(sectorsPerCluster, entrySector);
                                    Checks.throwOnFailure(read);
                                    dirData = (byte[]) read;
                                    String longName = "";
                                    entryOffset = 0;
                                    while (entryOffset < dirData.length) {
                                        int first = dirData[entryOffset] & 0xff;
                                        if (first == 0) {
                                            break;
                                        }
                                        if (first != 229) {
                                            if ((dirData[entryOffset + 11] & 0xff) != 15) {
                                                String shortName = readShortName(dirData, entryOffset);
                                                if (longName.length() <= 0) {
                                                    longName = shortName;
                                                }
                                                if (StringMatchers.equalsIgnoreCase(longName, name)) {
                                                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                                                    int low = ByteBuffer.wrap(dirData, entryOffset + 26, 2).order(order).getShort() & 0xffff;
                                                    oldCluster = (ByteBuffer.wrap(dirData, entryOffset + 20, 2).order(order).getShort()
                                                            & 0xffff) << 16 | low;
                                                    break search;
                                                }
                                                entryOffset += 32;
                                                longName = "";
                                                continue;
                                            }
                                            longName = readLfnName(dirData, entryOffset) + longName;
                                        }
                                        entryOffset += 32;
                                    }
                                    Serializable next = readFatEntry(this, cluster);
                                    if (Result.exceptionOrNull(next) == null) {
                                        cluster = ((Number) next).intValue();
                                        continue;
                                    }
                                }
                                // An offset of -1 and a null buffer mark a missing entry.
                                dirData = null;
                                oldCluster = 0;
                                entrySector = 0L;
                                entryOffset = -1;
                                break;
                            }
                            if (entryOffset != -1 && dirData != null) {
                                List clusters;
                                // Cluster 0 means the file never had data, so a new chain is
                                // found; otherwise growChain resizes the existing one.
                                if (oldCluster == 0) {
                                    clusters = findFreeClusters(needed);
                                } else {
                                    clusters = growChain(oldCluster, needed);
                                }
                                if (clusters.isEmpty()) {
                                    Exception e = new Exception("Failed to allocate clusters");
                                    prepared = new Failure(e);
                                } else {
                                    int first = ((Number) clusters.get(0)).intValue();
                                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                                    ByteBuffer.wrap(dirData, entryOffset + 26, 2).order(order).putShort((short) (first & 0xffff));
                                    ByteBuffer.wrap(dirData, entryOffset + 20, 2).order(order).putShort((short) (first >> 16));
                                    entryOffset += 28;
                                    ByteBuffer.wrap(dirData, entryOffset, 4).order(order).putInt((int) (length & 0xffffffffL));
                                    // The entry is written from the buffer read during the search,
                                    // with the size cut to 32 bits, before any FAT link is
                                    // written.
                                    Checks.throwOnFailure(device.writeSectors(entrySector, dirData));
                                    // Writes the links of the whole list, so kept and new clusters
                                    // alike point to each other in list order.
                                    linkChain(clusters);
                                    prepared = new WriteAllocation(clusters, dataStart, clusterSize, boot.sectorsPerCluster);
                                }
                            } else {
                                Exception e = new Exception("File entry not found");
                                prepared = new Failure(e);
                            }
                        } else {
                            Exception e = new Exception("File too large for this container");
                            prepared = new Failure(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            prepared = new Failure(e);
        } finally {
            lock.unlock();
        }
        // A failure from the locked phase is returned as is; data is copied only after a complete
        // allocation.
        Throwable error = Result.exceptionOrNull(prepared);
        if (error == null) {
            WriteAllocation allocation = (WriteAllocation) prepared;
            Object outcome;
            try {
                int clusterSize = allocation.clusterSize;
                // 8388608 bytes is 8 MiB; with 4096-byte clusters a chunk holds 2048 clusters, and
                // a cluster larger than 8 MiB still gets one per chunk.
                int clustersPerChunk = 8388608 / clusterSize;
                if (clustersPerChunk < 1) {
                    clustersPerChunk = 1;
                }
                byte[] buffer = new byte[clusterSize * clustersPerChunk];
                int index = 0;
                long written = 0L;
                while (index < allocation.clusters.size()) {
                    int count = Math.min(clustersPerChunk, allocation.clusters.size() - index);
                    int chunkBytes = allocation.clusterSize * count;
                    // Never asks for more than length − written, so bytes past length are left in
                    // the stream.
                    int toRead = (int) Math.min(length - written, chunkBytes);
                    int filled;
                    int read;
                    // read may return fewer bytes than asked; the loop keeps reading until toRead
                    // bytes or end of stream.
                    for (filled = 0; filled < toRead; filled += read) {
                        read = stream.read(buffer, filled, toRead - filled);
                        if (read == -1) {
                            break;
                        }
                    }
                    // Zeroes the tail so bytes left in the buffer from the previous chunk are not
                    // written into the last cluster's slack or past a short stream.
                    if (filled < chunkBytes) {
                        Arrays.fill(buffer, filled, chunkBytes, (byte) 0);
                    }
                    int runEnd;
                    // Within the chunk, consecutive cluster numbers go out as one
                    // writeSectorRange; runStart × clusterSize is the run's offset in buffer.
                    for (int runStart = 0; runStart < count; runStart = runEnd) {
                        int runLength = 1;
                        while (true) {
                            runEnd = runStart + runLength;
                            if (runEnd >= count) {
                                break;
                            }
                            List clusters = allocation.clusters;
                            int position = index + runStart + runLength;
                            if (((Number) clusters.get(position)).intValue() != ((Number) allocation.clusters.get(position - 1)).intValue() + 1) {
                                break;
                            }
                            runLength++;
                        }
                        int cluster = ((Number) allocation.clusters.get(index + runStart)).intValue();
                        long dataStart = allocation.firstDataSector;
                        long sector = (long) allocation.sectorsPerCluster * (cluster - 2) + dataStart;
                        int size = allocation.clusterSize;
                        Checks.throwOnFailure(device.writeSectorRange(runStart * size, runLength * size, sector, buffer));
                    }
                    written += (long) filled;
                    index += count;
                    progress.onProgress(written);
                    // flush about every 64 MiB
                    if (written % 67108864 < chunkBytes) {
                        device.flush();
                    }
                }
                // The entry is dropped from entryByPath so the next lookup reads the new cluster
                // and size; the parent listing goes too, and for a root parent both "" and "/"
                // keys.
                entryByPath.remove(cacheKey(path));
                String parent = StringParsers.substringBeforeLast(path, '/', "/");
                this.dirCache.remove(cacheKey(parent));
                if (parent.equals("/") || parent.length() == 0) {
                    this.dirCache.remove("");
                    this.dirCache.remove("/");
                }
                // The free counts are marked unknown after the allocation.
                invalidateSpaceCache();
                device.flush();
                outcome = Unit.INSTANCE;
            } catch (Exception e) {
                outcome = new Failure(e);
            }
            return outcome;
        }
        return new Failure(error);
    }

    /**
     * Replaces a file's content with a stream of unknown length. Under lock it finds the directory
     * entry and frees the old chain at once. It then reads the stream in chunks of about 8 MiB
     * without the lock, taking it only to find and link each chunk's clusters, so each chunk is a
     * separate chain segment. At the end it joins the segments in the FAT and writes the first
     * cluster and byte count into the entry; on failure it frees the new segments and clears the
     * entry.
     */
    public final Object writeFileStreaming(String path, BufferedInputStream stream, Callback progress) {
        ConcurrentHashMap dirCache = this.dirCache;
        CryptoVolume device = this.device;
        BootSector boot = this.bootSector;
        if (boot == null) {
            Exception e = new Exception("File system not initialized");
            return new Failure(e);
        }
        int reserved = boot.reservedSectors;
        int sectorsPerCluster = boot.sectorsPerCluster;
        int clusterSize = sectorsPerCluster * 512;
        long dataStart = reserved + boot.numberOfFats * boot.sectorsPerFat;
        int clustersPerChunk = 8388608 / clusterSize;
        // chunkSize is a whole number of clusters, at least one.
        int chunkSize = (clustersPerChunk < 1 ? 1 : clustersPerChunk) * clusterSize;
        byte[] buffer = new byte[chunkSize];
        ReentrantLock lock = this.lock;
        lock.lock();
        long written = 0L;
        Object prepared;
        try {
            Object found = findEntry(path);
            Checks.throwOnFailure(found);
            if (((FileEntry) found).isDirectory) {
                Exception e = new Exception("Path is a directory, not a file");
                prepared = new Failure(e);
            } else {
                String parent = StringParsers.substringBeforeLast(path, '/', "/");
                String name = StringParsers.substringAfterLast(path, '/');
                int cluster;
                if (!parent.equals("/") && parent.length() != 0) {
                    Object resolved = resolveEntry(parent);
                    Checks.throwOnFailure(resolved);
                    cluster = ((FileEntry) resolved).firstCluster;
                } else {
                    cluster = boot.rootDirFirstCluster;
                }
                int entryOffset;
                int oldCluster;
                long entrySector;
                byte[] dirData;
                search:
                while (true) {
                    if (cluster >= 2 && cluster < 268435448) {
                        entrySector = (long) sectorsPerCluster * (cluster - 2) + dataStart;
                        Serializable read = device.readSectors(sectorsPerCluster, entrySector);
                        Checks.throwOnFailure(read);
                        dirData = (byte[]) read;
                        entryOffset = 0;
                        String longName = "";
                        while (entryOffset < dirData.length) {
                            int first = dirData[entryOffset] & 0xff;
                            if (first == 0) {
                                break;
                            }
                            if (first != 229) {
                                if ((dirData[entryOffset + 11] & 0xff) != 15) {
                                    String shortName = readShortName(dirData, entryOffset);
                                    if (longName.length() <= 0) {
                                        longName = shortName;
                                    }
                                    if (StringMatchers.equalsIgnoreCase(longName, name)) {
                                        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                                        oldCluster = ByteBuffer.wrap(dirData, entryOffset + 26, 2).order(order).getShort() & 0xffff
                                                | (ByteBuffer.wrap(dirData, entryOffset + 20, 2).order(order).getShort() & 0xffff) << 16;
                                        break search;
                                    }
                                    entryOffset += 32;
                                    longName = "";
                                    continue;
                                }
                                longName = readLfnName(dirData, entryOffset) + longName;
                            }
                            entryOffset += 32;
                        }
                        Serializable next = readFatEntry(this, cluster);
                        if (Result.exceptionOrNull(next) == null) {
                            cluster = ((Number) next).intValue();
                            continue;
                        }
                    }
                    dirData = null;
                    entrySector = 0L;
                    oldCluster = 0;
                    entryOffset = -1;
                    break;
                }
                if (entryOffset != -1 && dirData != null) {
                    // The old chain is freed before any new data is written, so the former content
                    // is gone even if the copy later fails.
                    if (oldCluster >= 2) {
                        freeChain(oldCluster);
                        dirChainCache.remove(Integer.valueOf(oldCluster));
                    }
                    // Keeps where the entry lives so the final update can find it after the lock
                    // has been released.
                    prepared = new DirEntryInfo(entryOffset, oldCluster, entrySector, dirData);
                } else {
                    Exception e = new Exception("File entry not found");
                    prepared = new Failure(e);
                }
            }
        } catch (Exception e) {
            prepared = new Failure(e);
        } finally {
            lock.unlock();
        }
        Throwable error = Result.exceptionOrNull(prepared);
        if (error == null) {
            DirEntryInfo location = (DirEntryInfo) prepared;
            long entrySector = location.dirSector;
            ArrayList allClusters = new ArrayList<>();
            ArrayList segmentStarts = new ArrayList<>();
            try {
                while (true) {
                    int filled = 0;
                    // Fills the buffer fully unless the stream ends, so only the last chunk can be
                    // short.
                    while (filled < chunkSize) {
                        int read = stream.read(buffer, filled, chunkSize - filled);
                        if (read == -1) {
                            break;
                        }
                        filled += read;
                    }
                    if (filled != 0) {
                        // For 10,000 bytes and 4096-byte clusters this is 3 clusters.
                        int needed = (filled + clusterSize - 1) / clusterSize;
                        lock.lock();
                        List clusters;
                        try {
                            clusters = findFreeClusters(needed);
                            if (clusters.isEmpty()) {
                                throw new Exception("No free space on volume");
                            }
                            // The chunk's clusters are linked at once so later findFreeClusters
                            // calls see them as used.
                            linkChain(clusters);
                        } finally {
                            lock.unlock();
                        }
                        // Records the index in allClusters where this chunk's segment begins, for
                        // joining the segments at the end.
                        segmentStarts.add(Integer.valueOf(allClusters.size()));
                        allClusters.addAll(clusters);
                        int usedBytes = needed * clusterSize;
                        if (filled < usedBytes) {
                            Arrays.fill(buffer, filled, usedBytes, (byte) 0);
                        }
                        int runEnd;
                        for (int runStart = 0; runStart < clusters.size(); runStart = runEnd) {
                            int runLength = 1;
                            while (true) {
                                runEnd = runStart + runLength;
                                if (runEnd >= clusters.size() || ((Number) clusters.get(runEnd)).intValue()
                                        != ((Number) clusters.get(runEnd - 1)).intValue() + 1) {
                                    break;
                                }
                                runLength++;
                            }
                            Checks.throwOnFailure(device.writeSectorRange(runStart * clusterSize, runLength * clusterSize,
                                    (long) sectorsPerCluster * (((Number) clusters.get(runStart)).intValue() - 2) + dataStart, buffer));
                        }
                        written += (long) filled;
                        progress.onProgress(written);
                        // A full chunk may be followed by more data, so the loop goes on; a stream
                        // ending exactly on a chunk boundary gives a pass that reads 0 bytes and
                        // stops.
                        if (filled >= chunkSize) {
                            continue;
                        }
                    }
                    break;
                }
                lock.lock();
                try {
                    if (segmentStarts.size() > 1) {
                        // chain each segment's last cluster to the next segment's first
                        LinkedHashMap sectors = new LinkedHashMap<>();
                        int lastSegment = segmentStarts.size() - 1;
                        int segment = 0;
                        // For segments starting at 0 and 2048, FAT[allClusters[2047]] is set to
                        // allClusters[2048]; edits to one sector are gathered and flushed
                        // together.
                        while (segment < lastSegment) {
                            segment++;
                            int start = ((Number) segmentStarts.get(segment)).intValue();
                            int previousLast = ((Number) allClusters.get(start - 1)).intValue();
                            int nextFirst = ((Number) allClusters.get(start)).intValue();
                            int byteOffset = previousLast * 4;
                            int sector = byteOffset / 512;
                            int offset = byteOffset % 512;
                            Integer key = sector;
                            Object data = sectors.get(key);
                            if (data == null) {
                                byte[] cached = (byte[]) fatSectorCache.get(sector);
                                byte[] copy;
                                if (cached != null) {
                                    copy = Arrays.copyOf(cached, cached.length);
                                } else {
                                    Serializable read = device.readSectors(1, reserved + sector);
                                    Checks.throwOnFailure(read);
                                    copy = (byte[]) read;
                                }
                                sectors.put(key, copy);
                                data = copy;
                            }
                            ByteBuffer.wrap((byte[]) data, offset, 4).order(ByteOrder.LITTLE_ENDIAN)
                                    .putInt(nextFirst);
                        }
                        flushFatSectors(sectors);
                    }
                    // The directory cluster is read again rather than reusing the earlier copy,
                    // since other entries in it may have changed while the lock was released.
                    Serializable read = device.readSectors(sectorsPerCluster, entrySector);
                    Checks.throwOnFailure(read);
                    byte[] dirData = (byte[]) read;
                    int offset = location.entryOffset;
                    int first;
                    // An empty stream leaves first cluster 0 and size 0, the form of an empty
                    // file.
                    if (!allClusters.isEmpty()) {
                        first = ((Number) allClusters.get(0)).intValue();
                    } else {
                        first = 0;
                    }
                    ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                    ByteBuffer.wrap(dirData, offset + 26, 2).order(order).putShort((short) (first & 0xffff));
                    ByteBuffer.wrap(dirData, offset + 20, 2).order(order).putShort((short) (first >> 16));
                    offset += 28;
                    ByteBuffer.wrap(dirData, offset, 4).order(order).putInt((int) (written & 0xffffffffL));
                    Checks.throwOnFailure(device.writeSectors(entrySector, dirData));
                } finally {
                    lock.unlock();
                }
                // As in writeFile, the entry and parent listing are dropped so the next lookup
                // sees the new cluster and size.
                entryByPath.remove(cacheKey(path));
                String parent = StringParsers.substringBeforeLast(path, '/', "/");
                dirCache.remove(cacheKey(parent));
                if (parent.equals("/") || parent.length() == 0) {
                    dirCache.remove("");
                    dirCache.remove("/");
                }
                invalidateSpaceCache();
                return Unit.INSTANCE;
            } catch (Exception e) {
                // the old chain is freed already: free the new clusters too and leave the entry empty, pointing at neither
                lock.lock();
                try {
                    // Each segment is freed from its own start because the segments may not have
                    // been joined yet.
                    for (Object start : segmentStarts) {
                        freeChain(((Number) allClusters.get(((Number) start).intValue())).intValue());
                    }
                    Serializable read = device.readSectors(sectorsPerCluster, entrySector);
                    Checks.throwOnFailure(read);
                    byte[] dirData = (byte[]) read;
                    // Bytes 20–21 hold the high cluster word and 26–31 the low word and the size,
                    // so the entry is left with cluster 0 and size 0.
                    Arrays.fill(dirData, location.entryOffset + 20, location.entryOffset + 22, (byte) 0);
                    Arrays.fill(dirData, location.entryOffset + 26, location.entryOffset + 32, (byte) 0);
                    Checks.throwOnFailure(device.writeSectors(entrySector, dirData));
                } catch (Exception ignored) {
                } finally {
                    lock.unlock();
                }
                // The caches are dropped here as well, since the entry was changed on disk.
                entryByPath.remove(cacheKey(path));
                dirCache.remove(cacheKey(StringParsers.substringBeforeLast(path, '/', "/")));
                dirCache.remove("/");
                invalidateSpaceCache();
                return new Failure(e);
            }
        }
        return new Failure(error);
    }

    /**
     * Finds count free clusters without marking them, returning them in scan order, or an empty
     * list when fewer are found, when count is not below the cluster count, or on an error. The
     * scan starts at nextFreeHint, runs to the last cluster, then wraps to 2 and stops short of
     * the start; with hint 1000 and last cluster 5000 it tests 1000..5000, then 2..999. Callers
     * must link the result, or the clusters stay free on disk.
     */
    public final List findFreeClusters(int count) {
        EmptyList empty = EmptyList.INSTANCE;
        BootSector boot = this.bootSector;
        if (boot != null) {
            ArrayList found = new ArrayList<>();
            try {
                int reserved = boot.reservedSectors;
                long dataStart = boot.numberOfFats * boot.sectorsPerFat + reserved;
                int clusterCount = (int) ((boot.totalSectors - dataStart) / boot.sectorsPerCluster);
                if (count <= clusterCount - 1) {
                    int cluster = this.nextFreeHint;
                    int startCluster = cluster;
                    int maxCluster = clusterCount + 1;
                    int loadedSector = -1;
                    boolean wrapped = false;
                    byte[] data = null;
                    int base = 0;
                    while (found.size() < count) {
                        if (cluster > maxCluster) {
                            if (wrapped) {
                                break;
                            }
                            cluster = 2;
                            wrapped = true;
                        }
                        // After wrapping the scan stops at the hint, so no cluster is tested
                        // twice.
                        if (wrapped && cluster >= startCluster) {
                            break;
                        }
                        int byteOffset = cluster * 4;
                        int sector = byteOffset / 512;
                        // A FAT sector is loaded only when the scan crosses into it: from
                        // fatSectorCache, else from its group in sectorCache at base (sector −
                        // groupStart) × 512, else from the device.
                        if (sector != loadedSector) {
                            byte[] cached = (byte[]) fatSectorCache.get(sector);
                            if (cached == null) {
                                int groupStart = sector / cacheGroupSize * cacheGroupSize;
                                data = (byte[]) this.sectorCache.get(groupStart);
                                if (data != null) {
                                    int index = sector - groupStart;
                                    if ((index + 1) * 512 <= data.length) {
                                        base = index * 512;
                                    } else {
                                        data = cached;
                                        base = 0;
                                    }
                                } else {
                                    data = cached;
                                    base = 0;
                                }
                            } else {
                                data = cached;
                                base = 0;
                            }
                            if (data == null) {
                                long sectorNumber = reserved + sector;
                                // Reads 32 sectors starting at this sector; the buffer is cached
                                // only when the sector starts a group, since the cache key must
                                // match where the buffer begins.
                                Serializable read = this.device.readSectors(32, sectorNumber);
                                if (read instanceof Failure) {
                                    read = null;
                                }
                                byte[] group = (byte[]) read;
                                if (group != null) {
                                    int groupStart = sector / cacheGroupSize * cacheGroupSize;
                                    if (sector == groupStart) {
                                        this.sectorCache.putIfAbsent(groupStart, group);
                                    }
                                    data = group;
                                    base = 0;
                                }
                                if (data == null) {
                                    Serializable single = this.device.readSectors(1, sectorNumber);
                                    if (single instanceof Failure) {
                                        single = null;
                                    }
                                    data = (byte[]) single;
                                    // If even the single-sector read fails, the scan ends, and the
                                    // result is empty unless enough clusters were already found.
                                    if (data == null) {
                                        break;
                                    }
                                    base = 0;
                                }
                                // When fatSectorCache holds 1024 sectors, the first 256 keys in
                                // its iteration order are removed.
                                if (fatSectorCache.size() >= fatCacheCapacity) {
                                    Iterator iterator = ListUtils.take((Iterable) fatSectorCache.keySet(), fatCacheCapacity / 4).iterator();
                                    while (iterator.hasNext()) {
                                        int key = ((Number) iterator.next()).intValue();
                                        fatSectorCache.remove(Integer.valueOf(key));
                                    }
                                }
                            }
                            loadedSector = sector;
                        }
                        int offset = byteOffset % 512;
                        // Tests the rest of this sector's entries, 128 per 512-byte sector with
                        // offset 508 the last; the outer loop's bounds end it early.
                        for (; offset <= 508 && found.size() < count && cluster <= maxCluster && (!wrapped || cluster < startCluster); cluster++, offset += 4) {
                            int pos = base + offset;
                            int b0 = data[pos] & 0xff;
                            int b1 = data[pos + 1] & 0xff;
                            int b2 = data[pos + 2] & 0xff;
                            if ((((data[pos + 3] & 0xff) << 24 | (b2 << 16 | (b0 | b1 << 8))) & 0xfffffff) == 0) {
                                found.add(Integer.valueOf(cluster));
                                // The hint moves just past each cluster found, so the next search
                                // starts after it.
                                this.nextFreeHint = cluster + 1;
                            }
                        }
                    }
                    if (found.size() < count) {
                        return empty;
                    }
                    // A known free count is lowered by the number found, and FSInfo then gets the
                    // new hint and count.
                    if (freeClusterCount >= 0) {
                        freeClusterCount -= found.size();
                    }
                    writeFsInfo();
                    return found;
                }
            } catch (Exception e) {}
        }
        return empty;
    }

    /**
     * Appends cluster next after cluster: FAT[cluster] points to next and FAT[next] gets
     * 268435455, ending the chain. Both edits go into one sector map, so when they share a sector
     * it is read and written once. createEntry and moveEntry use it to grow a directory by one
     * cluster.
     */
    public final void setFatLink(int cluster, int next) {
        BootSector boot = this.bootSector;
        if (boot != null) {
            int reserved = boot.reservedSectors;
            try {
                LinkedHashMap sectors = new LinkedHashMap<>();
                int byteOffset = cluster * 4;
                int sector = byteOffset / 512;
                int offset = byteOffset % 512;
                Integer key = sector;
                Object data = sectors.get(key);
                CryptoVolume device = this.device;
                Map fatSectorCache = this.fatSectorCache;
                if (data == null) {
                    byte[] cached = (byte[]) fatSectorCache.get(sector);
                    if (cached != null) {
                        data = Arrays.copyOf(cached, cached.length);
                    } else {
                        Serializable read = device.readSectors(1, sector + reserved);
                        Checks.throwOnFailure(read);
                        data = (byte[]) read;
                    }
                    sectors.put(key, data);
                }
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                ByteBuffer.wrap((byte[]) data, offset, 4).order(order).putInt(next);
                int nextByteOffset = next * 4;
                int nextSector = nextByteOffset / 512;
                int nextOffset = nextByteOffset % 512;
                Integer nextKey = nextSector;
                Object nextData = sectors.get(nextKey);
                if (nextData == null) {
                    byte[] cached = (byte[]) fatSectorCache.get(nextSector);
                    if (cached != null) {
                        nextData = Arrays.copyOf(cached, cached.length);
                    } else {
                        Serializable read = device.readSectors(1, reserved + nextSector);
                        Checks.throwOnFailure(read);
                        nextData = (byte[]) read;
                    }
                    sectors.put(nextKey, nextData);
                }
                // the new cluster ends the chain
                ByteBuffer.wrap((byte[]) nextData, nextOffset, 4).order(order).putInt(268435455);
                flushFatSectors(sectors);
            } catch (Exception e) {
                // an unlinked cluster would hold the new entry out of the directory's reach: the caller fails
                throw e;
            }
        }
    }

    /**
     * Writes changed FAT sectors, keyed by sector number from the FAT start, to the first FAT at
     * reservedSectors and the second at reservedSectors + sectorsPerFat. Keys are sorted and
     * consecutive ones written as one request: keys 7, 3 and 4 give a 2-sector write at 3 and a
     * 1-sector write at 7. Each written sector is then copied into fatSectorCache and its group
     * removed from sectorCache, so no reader sees the older copy.
     */
    public final void flushFatSectors(Map sectors) {
        if (!sectors.isEmpty()) {
            BootSector boot = this.bootSector;
            if (boot != null) {
                int reserved = boot.reservedSectors;
                long secondFatStart = reserved + boot.sectorsPerFat;
                Iterable keys = (Iterable) sectors.keySet();
                List sorted;
                if (keys instanceof Collection) {
                    Collection collection = (Collection) keys;
                    if (collection.size() <= 1) {
                        sorted = ListUtils.toList(keys);
                    } else {
                        // Sector keys are Integers, so sorting them as Comparable orders them
                        // numerically.
                        Object[] array = collection.toArray(new Comparable[0]);
                        Comparable[] comparables = (Comparable[]) array;
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }
                        sorted = Arrays.asList(array);
                    }
                } else {
                    ArrayList list = ListUtils.toMutableList(keys);
                    sorted = list;
                    if (list.size() > 1) {
                        Collections.sort(sorted);
                    }
                }
                int runEnd;
                for (int runStart = 0; runStart < sorted.size(); runStart = runEnd) {
                    int runLength = 1;
                    while (true) {
                        runEnd = runStart + runLength;
                        // A run continues while the key at runStart + k equals the first key plus
                        // k.
                        if (runEnd >= sorted.size()
                                || ((Number) sorted.get(runEnd)).intValue() != ((Number) sorted.get(runStart)).intValue() + runLength) {
                            break;
                        }
                        runLength++;
                    }
                    int first = ((Number) sorted.get(runStart)).intValue();
                    Map sectorCache = this.sectorCache;
                    int groupSize = cacheGroupSize;
                    Map fatSectorCache = this.fatSectorCache;
                    CryptoVolume device = this.device;
                    // every sector goes to both FAT copies
                    if (runLength == 1) {
                        byte[] data = (byte[]) sectors.get(first);
                        Checks.throwOnFailure(device.writeSector(reserved + first, data));
                        Checks.throwOnFailure(device.writeSector(first + secondFatStart, data));
                        // A copy is cached so later edits to the caller's array cannot change the
                        // cache.
                        fatSectorCache.put(first, Arrays.copyOf(data, data.length));
                        sectorCache.remove(Integer.valueOf(first / groupSize * groupSize));
                    } else {
                        byte[] data = new byte[runLength * 512];
                        for (int i = 0; i < runLength; i++) {
                            Object part = sectors.get(sorted.get(runStart + i));
                            System.arraycopy(part, 0, data, i * 512, 512);
                        }
                        Checks.throwOnFailure(device.writeSectors(reserved + first, data));
                        Checks.throwOnFailure(device.writeSectors(secondFatStart + first, data));
                        Set groups = new LinkedHashSet<>();
                        for (int i = 0; i < runLength; i++) {
                            int sector = ((Number) sorted.get(runStart + i)).intValue();
                            Integer key = sector;
                            byte[] part = (byte[]) sectors.get(sector);
                            fatSectorCache.put(key, Arrays.copyOf(part, part.length));
                            groups.add(sector / groupSize * groupSize);
                        }
                        for (Number group : (Set<Number>) groups) {
                            sectorCache.remove(Integer.valueOf(group.intValue()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the known free cluster count, or else counts entries equal to 0 for clusters 2
     * through the last, loading FAT sectors as findFreeClusters does, and stores the result. A
     * failed read ends the count early and the partial count is stored and returned; an exception
     * or a missing boot sector gives 0.
     */
    public final int getFreeClusterCount() {
        BootSector boot = this.bootSector;
        if (boot != null) {
            if (freeClusterCount >= 0) {
                return freeClusterCount;
            }
            try {
                int reserved = boot.reservedSectors;
                long dataStart = boot.numberOfFats * boot.sectorsPerFat + reserved;
                int maxCluster = (int) ((boot.totalSectors - dataStart) / boot.sectorsPerCluster) + 1;
                int cluster = 2;
                int free = 0;
                while (cluster <= maxCluster) {
                    int byteOffset = cluster * 4;
                    int sector = byteOffset / 512;
                    byte[] data = (byte[]) fatSectorCache.get(sector);
                    int base;
                    if (data == null) {
                        int groupStart = sector / cacheGroupSize * cacheGroupSize;
                        byte[] group = (byte[]) this.sectorCache.get(groupStart);
                        if (group != null) {
                            int index = sector - groupStart;
                            // A cached group too short to hold the wanted sector is not used, and
                            // the sector is read from the device instead.
                            if ((index + 1) * 512 <= group.length) {
                                base = index * 512;
                                data = group;
                            } else {
                                base = 0;
                            }
                        } else {
                            base = 0;
                        }
                    } else {
                        base = 0;
                    }
                    if (data == null) {
                        long sectorNumber = reserved + sector;
                        Serializable read = this.device.readSectors(32, sectorNumber);
                        if (read instanceof Failure) {
                            read = null;
                        }
                        byte[] group = (byte[]) read;
                        if (group != null) {
                            int groupStart = sector / cacheGroupSize * cacheGroupSize;
                            // Only a group read that begins on a group boundary is cached, keeping
                            // keys aligned with their buffers.
                            if (sector == groupStart) {
                                this.sectorCache.putIfAbsent(groupStart, group);
                            }
                            base = 0;
                            data = group;
                        }
                        if (data == null) {
                            Serializable single = this.device.readSectors(1, sectorNumber);
                            data = (byte[]) (!(single instanceof Failure) ? single : null);
                            if (data == null) {
                                break;
                            }
                            base = 0;
                        }
                    }
                    int offset = byteOffset % 512;
                    for (; offset <= 508 && cluster <= maxCluster; cluster++, offset += 4) {
                        int pos = base + offset;
                        int b0 = data[pos] & 0xff;
                        int b1 = data[pos + 1] & 0xff;
                        int b2 = data[pos + 2] & 0xff;
                        if ((((data[pos + 3] & 0xff) << 24 | (b0 | b1 << 8 | b2 << 16)) & 0xfffffff) == 0) {
                            free++;
                        }
                    }
                }
                freeClusterCount = free;
                return free;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Creates subdirectory name under parentPath while holding lock. The name goes through
     * validateName, the path must not already resolve, then createEntry writes the entry and its
     * new cluster; the parent listing and any listing under the new path are dropped, the new
     * entry is cached and the device flushed. Returns the FileEntry or a Failure.
     */
    public final Object createDirectory(String parentPath, String name) {
        ConcurrentHashMap dirCache = this.dirCache;
        ReentrantLock lock = this.lock;
        lock.lock();
        Object outcome;
        try {
            if (bootSector == null) {
                Exception e = new Exception("File system not initialized");
                outcome = new Failure(e);
            } else {
                Throwable invalid = Result.exceptionOrNull(validateName(name));
                if (invalid != null) {
                    outcome = new Failure(invalid);
                } else {
                    String fullPath;
                    if (parentPath.equals("/")) {
                        fullPath = "/".concat(name);
                    } else {
                        fullPath = parentPath + "/" + name;
                    }
                    // Any existing entry at this path, file or directory, makes the name taken.
                    if (!(findEntry(fullPath) instanceof Failure)) {
                        Exception e = new Exception("Directory already exists");
                        outcome = new Failure(e);
                    } else {
                        FileEntry entry = createEntry(parentPath, name, true);
                        outcome = entry;
                        dirCache.remove(cacheKey(parentPath));
                        dirCache.remove(cacheKey(fullPath));
                        entryByPath.put(cacheKey(entry.path), outcome);
                        invalidateSpaceCache();
                        device.flush();
                    }
                }
            }
        } catch (Exception e) {
            outcome = new Failure(e);
        } finally {
            lock.unlock();
        }
        return outcome;
    }

    /**
     * Writes a new file or directory entry into the parent and returns its FileEntry; callers hold
     * lock and drop caches. It searches the parent's chain for a cluster with enough consecutive
     * free slots for the long-name parts plus the short entry, appending a zeroed cluster when
     * none has room. It builds an 8.3 name, with a ~N tail not yet used in the parent when a long
     * name is needed, stamps local date and time, and gives a directory one cluster holding "."
     * and ".."; a file gets cluster 0 and size 0.
     */
    public final FileEntry createEntry(String parentPath, String name, boolean directory) throws Exception {
        String baseName = name;
        BootSector boot = this.bootSector;
        if (boot == null) {
            throw new Exception("File system not initialized");
        }
        int sectorsPerCluster = boot.sectorsPerCluster;
        int parentCluster;
        if (!NullSafe.areEqual(parentPath, "/") && parentPath.length() != 0) {
            Object resolved = resolveEntry(parentPath);
            Checks.throwOnFailure(resolved);
            parentCluster = ((FileEntry) resolved).firstCluster;
            // A parent without a cluster has no directory area to hold the entry.
            if (parentCluster == 0) {
                throw new Exception("Parent directory has no cluster allocated: ".concat(parentPath));
            }
        } else {
            parentCluster = boot.rootDirFirstCluster;
        }
        long fatStart = boot.reservedSectors;
        long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
        int clusterSize = sectorsPerCluster * 512;
        boolean needsLfn;
        // A long name is needed when the base exceeds 8 or the extension 3 characters, or either
        // holds a character isValidShortName refuses; "README.TXT" fits, "readme.txt" and
        // "report.final.txt" do not.
        if (StringParsers.containsChar(name, '.')) {
            String base = StringParsers.substringBeforeLast(name, '.', name);
            String extension = StringParsers.substringAfterLast(name, '.');
            needsLfn = base.length() > 8 || extension.length() > 3 || !isValidShortName(base) || !isValidShortName(extension);
        } else {
            needsLfn = name.length() > 8 || !isValidShortName(name);
        }
        // Each long-name part holds 13 characters, plus one slot for the short entry: a
        // 20-character name needs (20 + 12) / 13 = 2 parts, so 3 slots.
        int slotsNeeded = (needsLfn ? (name.length() + 12) / 13 : 0) + 1;
        byte[] dirData = new byte[clusterSize];
        int cluster = parentCluster;
        int lastCluster = cluster;
        int previousSlot = -1;
        int slotCluster = -1;
        int slot;
        // look for enough consecutive free slots in the parent's cluster chain
        while (true) {
            // At the chain's end no cluster had room; slot is -1 here, and cluster goes back to
            // the last cluster seen so a new one can be linked after it.
            if (cluster == 0 || cluster >= 268435448) {
                cluster = lastCluster;
                slot = previousSlot;
                break;
            }
            Serializable read = device.readSectors(sectorsPerCluster, (long) (cluster - 2) * sectorsPerCluster + dataStart);
            Checks.throwOnFailure(read);
            dirData = (byte[]) read;
            // Steps through 0, 32, 64, … up to the last 32-byte slot of the cluster.
            SteppedRange range = MathUtils.step(MathUtils.until(0, dirData.length), 32);
            int pos = range.first;
            int last = range.last;
            int step = range.step;
            search: {
                if (step > 0 && pos <= last || step < 0 && last <= pos) {
                    slot = -1;
                    int run = 0;
                    while (true) {
                        int first = dirData[pos] & 0xff;
                        // Free slots start with 0 or 0xE5 (229); a used slot resets the run, so
                        // the slots found are consecutive within one cluster and never span two.
                        if (first != 0 && first != 229) {
                            slot = -1;
                            run = 0;
                        } else {
                            if (run == 0) {
                                slot = pos;
                            }
                            run++;
                            if (run >= slotsNeeded) {
                                slotCluster = cluster;
                                break search;
                            }
                        }
                        if (pos == last) {
                            break;
                        }
                        pos += step;
                    }
                }
                // No run in this cluster was long enough.
                slot = previousSlot;
            }
            if (slot != -1) {
                break;
            }
            int next = nextCluster(cluster);
            previousSlot = slot;
            lastCluster = cluster;
            cluster = next;
        }
        // Appends a cluster: setFatLink joins it to the chain's end, and writing it as zeros makes
        // each first byte 0 so readers stop there; the entry goes in slot 0.
        if (slot == -1) {
            List allocated = findFreeClusters(1);
            if (allocated.isEmpty()) {
                long free = getFreeSpace();
                if (free == 0L) {
                    throw new Exception("Disk full - no free space available in the container");
                }
                throw new Exception("Failed to allocate cluster for directory (" + free / 1024 + " KB free)");
            }
            slotCluster = ((Number) allocated.get(0)).intValue();
            setFatLink(cluster, slotCluster);
            dirData = new byte[clusterSize];
            Checks.throwOnFailure(device.writeSectors((long) (slotCluster - 2) * sectorsPerCluster + dataStart, dirData));
            slot = 0;
        }
        // The slot cluster is read again unless it is the cluster already in dirData and the slot
        // is not 0.
        if (slotCluster != cluster || slot == 0) {
            Serializable read = device.readSectors(sectorsPerCluster, (long) (slotCluster - 2) * sectorsPerCluster + dataStart);
            Checks.throwOnFailure(read);
            dirData = (byte[]) read;
        }
        String extension;
        if (StringParsers.containsChar(name, '.')) {
            baseName = StringParsers.substringBeforeLast(name, '.', name);
            extension = StringParsers.substringAfterLast(name, '.');
        } else {
            extension = "";
        }
        // Short-name parts: "my notes.text" gives base "MYNOTES" and extension "TEX" padded to 3;
        // the base is padded to 8 and trimmed back to "MYNOTES".
        String sanitizedBase = sanitizeShortName(baseName);
        String shortExtension = StringParsers.take(sanitizeShortName(extension), 3);
        Locale locale = Locale.ROOT;
        String upperExtension = shortExtension.toUpperCase(locale);
        String paddedExtension = StringParsers.padEnd(upperExtension, 3);
        String upperBase = StringParsers.take(sanitizedBase, 8).toUpperCase(locale);
        String trimmedBase = StringParsers.trimEnd(StringParsers.padEnd(upperBase, 8)).toString();
        String shortBase;
        if (needsLfn) {
            // collect the short names already used in the parent directory
            HashSet existing = new HashSet<>();
            // Short names in the parent are collected as their 11 raw bytes, the stored form, so
            // candidates compare without parsing.
            BootSector current = this.bootSector;
            shortBase = null;
            if (current != null) {
                long reserved = current.reservedSectors;
                int fats = current.numberOfFats;
                long currentDataStart = current.sectorsPerFat * fats + reserved;
                int scanCluster = parentCluster;
                int visited = 0;
                scan:
                while (scanCluster >= 2 && scanCluster < 268435448 && visited < 65536) {
                    int spc = current.sectorsPerCluster;
                    Serializable read = device.readSectors(spc, (long) spc * (scanCluster - 2) + currentDataStart);
                    if (read instanceof Failure) {
                        read = null;
                    }
                    byte[] data = (byte[]) read;
                    if (data == null) {
                        break;
                    }
                    int pos = 0;
                    while (true) {
                        int nextPos = pos + 32;
                        if (nextPos > data.length) {
                            Serializable nextValue = readFatEntry(this, scanCluster);
                            if (Result.exceptionOrNull(nextValue) == null) {
                                scanCluster = ((Number) nextValue).intValue();
                                visited++;
                                break;
                            }
                            break scan;
                        }
                        int first = data[pos] & 0xff;
                        if (first == 0) {
                            break scan;
                        }
                        if (first == 229) {
                            pos = nextPos;
                            continue;
                        }
                        // Long-name parts and entries starting with '.' (46) are not short names
                        // to avoid.
                        if ((data[pos + 11] & 0x3f) != 15 && first != 46) {
                            byte[] raw = new byte[11];
                            System.arraycopy(data, pos, raw, 0, 11);
                            existing.add(new String(raw, CharsetConstants.DECODE_CHARSET));
                        }
                        pos = nextPos;
                    }
                }
            }
            // first free numeric tail: ~1, ~2, ...
            for (int number = 1; number <= 999999; number++) {
                String tail = HashUtil.appendNumber("~", number);
                String candidate = StringParsers.padEnd(StringParsers.take(trimmedBase, Math.max(0, 8 - tail.length())).concat(tail), 8);
                if (!existing.contains(candidate + paddedExtension)) {
                    shortBase = candidate;
                    break;
                }
            }
            // If all 999999 tails are taken, the plain padded base is used.
            if (shortBase == null) {
                shortBase = StringParsers.padEnd(trimmedBase, 8);
            }
        } else {
            shortBase = StringParsers.padEnd(trimmedBase, 8);
        }
        byte[] entry = new byte[32];
        Charset encoding = CharsetConstants.ENCODE_CHARSET;
        byte[] baseBytes = shortBase.getBytes(encoding);
        // Both parts are padded to full width, so exactly 8 and 3 bytes are copied.
        System.arraycopy(baseBytes, 0, entry, 0, 8);
        byte[] extensionBytes = paddedExtension.getBytes(encoding);
        System.arraycopy(extensionBytes, 0, entry, 8, 3);
        // Attribute 0x10 marks a directory and 0x20 sets the archive bit of a new file.
        entry[11] = directory ? (byte) 16 : (byte) 32;
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // FAT date: (year − 1980) in bits 15–9, month in 8–5 with + 1 because Calendar months
        // count from 0, day in 4–0; Calendar uses the default time zone, matching how
        // readDirectory reads the fields as local time.
        int date = (calendar.get(Calendar.YEAR) - 1980 & 0x7f) << 9 | (calendar.get(Calendar.MONTH) + 1 & 0xf) << 5
                | calendar.get(Calendar.DAY_OF_MONTH) & 0x1f;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // FAT time keeps seconds in 2-second steps, so 59 seconds is stored as 29.
        int time = calendar.get(Calendar.SECOND) / 2 & 0x1f | ((hour & 0x1f) << 11 | (minute & 0x3f) << 5);
        ByteOrder order = ByteOrder.LITTLE_ENDIAN;
        short timeValue = (short) time;
        ByteBuffer.wrap(entry, 22, 2).order(order).putShort(timeValue);
        short dateValue = (short) date;
        ByteBuffer.wrap(entry, 24, 2).order(order).putShort(dateValue);
        int firstCluster;
        if (directory) {
            // A new directory gets one cluster at once; linkChain marks it as a one-cluster chain
            // so it is no longer free.
            List allocated = findFreeClusters(1);
            if (allocated.isEmpty()) {
                throw new Exception("Failed to allocate cluster for new directory");
            }
            firstCluster = ((Number) allocated.get(0)).intValue();
            linkChain(allocated);
            short low = (short) (firstCluster & 0xffff);
            ByteBuffer.wrap(entry, 26, 2).order(order).putShort(low);
            short high = (short) (firstCluster >> 16);
            ByteBuffer.wrap(entry, 20, 2).order(order).putShort(high);
            BootSector current = this.bootSector;
            if (current == null) {
                throw new Exception("File system not initialized");
            }
            int reserved = current.reservedSectors;
            int fats = current.numberOfFats;
            long currentDataStart = current.sectorsPerFat * fats + reserved;
            int spc = current.sectorsPerCluster;
            long sector = (long) spc * (firstCluster - 2) + currentDataStart;
            // The cluster starts zeroed, so after "." and ".." the next slot's 0 byte ends any
            // listing.
            byte[] clusterData = new byte[spc * 512];
            byte[] dot = new byte[32];
            dot[0] = 46;
            for (int i = 1; i < 11; i++) {
                dot[i] = 32;
            }
            dot[11] = 16;
            ByteOrder dotOrder = ByteOrder.LITTLE_ENDIAN;
            ByteBuffer.wrap(dot, 22, 2).order(dotOrder).putShort(timeValue);
            ByteBuffer.wrap(dot, 24, 2).order(dotOrder).putShort(dateValue);
            // "." points at the directory's own cluster.
            ByteBuffer.wrap(dot, 26, 2).order(dotOrder).putShort(low);
            ByteBuffer.wrap(dot, 20, 2).order(dotOrder).putShort(high);
            byte[] dotDot = new byte[32];
            dotDot[0] = 46;
            dotDot[1] = 46;
            for (int i = 2; i < 11; i++) {
                dotDot[i] = 32;
            }
            dotDot[11] = 16;
            ByteOrder dotDotOrder = ByteOrder.LITTLE_ENDIAN;
            ByteBuffer.wrap(dotDot, 22, 2).order(dotDotOrder).putShort(timeValue);
            ByteBuffer.wrap(dotDot, 24, 2).order(dotDotOrder).putShort(dateValue);
            // ".." of a directory in the root points at cluster 0
            if (parentCluster == current.rootDirFirstCluster) {
                parentCluster = 0;
            }
            ByteBuffer.wrap(dotDot, 26, 2).order(dotDotOrder).putShort((short) (parentCluster & 0xffff));
            ByteBuffer.wrap(dotDot, 20, 2).order(dotDotOrder).putShort((short) (parentCluster >> 16));
            System.arraycopy(dot, 0, clusterData, 0, 32);
            System.arraycopy(dotDot, 0, clusterData, 32, 32);
            Checks.throwOnFailure(device.writeSectors(sector, clusterData));
        } else {
            // A file starts with no cluster and size 0; a later write allocates its chain.
            entry[26] = 0;
            entry[27] = 0;
            entry[20] = 0;
            entry[21] = 0;
            firstCluster = 0;
        }
        ByteBuffer.wrap(entry, 28, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(0);
        if (needsLfn) {
            Charset checksumEncoding = CharsetConstants.ENCODE_CHARSET;
            byte[] nameBytes = shortBase.getBytes(checksumEncoding);
            byte[] extBytes = paddedExtension.getBytes(checksumEncoding);
            int nameLength = nameBytes.length;
            int extLength = extBytes.length;
            byte[] combined = Arrays.copyOf(nameBytes, nameLength + extLength);
            System.arraycopy(extBytes, 0, combined, nameLength, extLength);
            // The checksum is taken over the same 8 + 3 bytes written into the short entry.
            byte checksum = shortNameChecksum(combined);
            char[] chars = name.toCharArray();
            ArrayList chunks = new ArrayList<>();
            int index = 0;
            // Splits the name into 13-character parts; after the last character the part gets a 0
            // terminator and the loop further down fills its unused slots with 0xFFFF. A
            // 15-character name gives 13 characters, then 2 characters and the terminator; a
            // length divisible by 13 gets no terminator.
            while (index < chars.length) {
                ArrayList chunk = new ArrayList<>();
                for (int i = 0; i < 13; i++) {
                    if (index < chars.length) {
                        chunk.add(Character.valueOf(chars[index]));
                        index++;
                    } else {
                        if (i == chars.length % 13) {
                            chunk.add(Character.valueOf('\0'));
                            break;
                        }
                        chunk.add(Character.valueOf('\uffff'));
                    }
                }
                chunks.add(chunk);
            }
            // long-name entries go in front of the short entry, last part first
            for (int part = chunks.size(); part > 0; part--) {
                byte[] lfn = new byte[32];
                // Parts are numbered from 1; the highest, written first, also carries 0x40.
                lfn[0] = part == chunks.size() ? (byte) (part | 0x40) : (byte) part;
                List chunk = (List) chunks.get(part - 1);
                List offsets = CollectionsKt.listOf(new Integer[]{1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30});
                int count = Math.min(13, chunk.size());
                for (int i = 0; i < count; i++) {
                    char c = (Character) chunk.get(i);
                    // Each character is stored as UTF-16 little-endian at its offset.
                    lfn[((Number) offsets.get(i)).intValue()] = (byte) (c & 0xff);
                    lfn[((Number) offsets.get(i)).intValue() + 1] = (byte) (c >> 8);
                }
                for (int i = chunk.size(); i < 13; i++) {
                    lfn[((Number) offsets.get(i)).intValue()] = -1;
                    lfn[((Number) offsets.get(i)).intValue() + 1] = -1;
                }
                // Attribute 0x0F, type 0, checksum at byte 13 and cluster 0 at bytes 26–27, as
                // long-name parts require.
                lfn[11] = 15;
                lfn[12] = 0;
                lfn[13] = checksum;
                lfn[26] = 0;
                lfn[27] = 0;
                System.arraycopy(lfn, 0, dirData, slot, 32);
                slot += 32;
            }
            // The short entry directly follows its parts.
            System.arraycopy(entry, 0, dirData, slot, 32);
        } else {
            System.arraycopy(entry, 0, dirData, slot, 32);
        }
        // The whole slot cluster is written back.
        Checks.throwOnFailure(device.writeSectors((long) (slotCluster - 2) * sectorsPerCluster + dataStart, dirData));
        String entryName;
        if (needsLfn) {
            entryName = name;
        } else {
            // Without a long name the returned name is the stored short name, e.g. "README.TXT".
            entryName = readShortName(entry, 0);
        }
        String entryPath = NullSafe.areEqual(parentPath, "/") ? HashUtil.join("/", entryName) : parentPath + "/" + entryName;
        return new FileEntry(entryName, entryPath, directory, 0L, now, directory ? "vnd.android.document/directory" : mimeTypeOf(name), firstCluster);
    }

    /**
     * Creates empty file name under parentPath while holding lock: validateName, a check that the
     * path does not resolve, then createEntry with no cluster; drops the parent listing, caches
     * the entry and flushes. Returns the FileEntry or a Failure.
     */
    public final Object createFile(String parentPath, String name) {
        ReentrantLock lock = this.lock;
        lock.lock();
        Object outcome;
        try {
            if (bootSector == null) {
                Exception e = new Exception("File system not initialized");
                outcome = new Failure(e);
            } else {
                Throwable invalid = Result.exceptionOrNull(validateName(name));
                if (invalid != null) {
                    outcome = new Failure(invalid);
                } else if (!(findEntry(parentPath.equals("/") ? "/".concat(name) : parentPath + "/" + name) instanceof Failure)) {
                    Exception e = new Exception("File already exists");
                    outcome = new Failure(e);
                } else {
                    FileEntry entry = createEntry(parentPath, name, false);
                    outcome = entry;
                    this.dirCache.remove(cacheKey(parentPath));
                    entryByPath.put(cacheKey(entry.path), outcome);
                    invalidateSpaceCache();
                    device.flush();
                }
            }
        } catch (Exception e) {
            outcome = new Failure(e);
        } finally {
            lock.unlock();
        }
        return outcome;
    }

    /**
     * Deletes the entry at path while holding lock, refusing the root. Caches for the path and
     * parent are dropped first so resolveEntry reads the disk, and a directory's children go one
     * by one through deleteRecursive before the directory itself. The entry's slots are then
     * marked deleted, its chain freed, the caches dropped again and the device flushed. Returns
     * Unit.INSTANCE or a Failure.
     */
    public final Object deleteEntry(String path) {
        ConcurrentHashMap entryByPath = this.entryByPath;
        ConcurrentHashMap dirCache = this.dirCache;
        ReentrantLock lock = this.lock;
        lock.lock();
        Object outcome;
        try {
            if (path.equals("/")) {
                Exception e = new Exception("Cannot delete root directory");
                outcome = new Failure(e);
            } else {
                String parent = StringParsers.substringBeforeLast(path, '/', "/");
                dirCache.remove(cacheKey(parent));
                dirCache.remove(cacheKey(path));
                entryByPath.remove(cacheKey(path));
                Object resolved = resolveEntry(path);
                Checks.throwOnFailure(resolved);
                FileEntry entry = (FileEntry) resolved;
                int firstCluster = entry.firstCluster;
                if (entry.isDirectory) {
                    Object listed = listEntries(path);
                    Checks.throwOnFailure(listed);
                    Iterator iterator = ((List) listed).iterator();
                    while (iterator.hasNext()) {
                        outcome = deleteRecursive(((FileEntry) iterator.next()).path);
                        if (outcome instanceof Failure) {
                            // A failing child ends the deletion; children already removed stay
                            // removed, and the finally block still releases lock.
                            return outcome;
                        }
                    }
                    dirCache.remove(cacheKey(path));
                }
                // The directory entry is marked deleted before its chain is freed.
                markEntryDeleted(path);
                if (firstCluster >= 2) {
                    freeChain(firstCluster);
                    dirChainCache.remove(Integer.valueOf(firstCluster));
                }
                dirCache.remove(cacheKey(parent));
                dirCache.remove(cacheKey(path));
                entryByPath.remove(cacheKey(path));
                if (parent.equals("") || parent.equals("/")) {
                    dirCache.remove("");
                    dirCache.remove("/");
                }
                invalidateSpaceCache();
                device.flush();
                outcome = Unit.INSTANCE;
            }
        } catch (Exception e) {
            outcome = new Failure(e);
        } finally {
            lock.unlock();
        }
        return outcome;
    }

    /**
     * Marks the entry named by the last part of path deleted in its parent: the short entry's
     * first byte, and that of each long-name part since the part flagged 0x40, become 0xE5. Throws
     * when the volume is not mounted, the parent cannot be resolved, or no entry matches.
     */
    public final void markEntryDeleted(String path) throws Exception {
        BootSector boot = this.bootSector;
        if (boot == null) {
            throw new Exception("File system not initialized");
        }
        String parent = StringParsers.substringBeforeLast(path, '/', "/");
        String name = StringParsers.substringAfterLast(path, '/');
        int cluster;
        if (!parent.equals("/") && parent.length() != 0) {
            Object resolved = resolveEntry(parent);
            Checks.throwOnFailure(resolved);
            cluster = ((FileEntry) resolved).firstCluster;
        } else {
            cluster = boot.rootDirFirstCluster;
        }
        long fatStart = boot.reservedSectors;
        long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
        boolean deleted = false;
        while (cluster >= 2 && cluster < 268435448 && !deleted) {
            int sectorsPerCluster = boot.sectorsPerCluster;
            long sector = (long) (cluster - 2) * sectorsPerCluster + dataStart;
            CryptoVolume device = this.device;
            Serializable read = device.readSectors(sectorsPerCluster, sector);
            Checks.throwOnFailure(read);
            byte[] data = (byte[]) read;
            String longName = "";
            int pos = 0;
            int lfnStart = -1;
            while (pos < data.length) {
                byte first = data[pos];
                int marker = first & 0xff;
                if (marker == 0) {
                    break;
                }
                // A deleted slot ends any long name being collected.
                if (marker == 229) {
                    pos += 32;
                    longName = "";
                    lfnStart = -1;
                    continue;
                }
                byte attributes = data[pos + 11];
                if ((attributes & 0xff) == 15) {
                    // 0x40 marks the first stored part of a long name
                    if ((first & 0x40) != 0) {
                        lfnStart = pos;
                    }
                    longName = readLfnName(data, pos).concat(longName);
                    pos += 32;
                    continue;
                }
                // The volume label is passed over and resets the collected name.
                if ((attributes & 8) != 0) {
                    pos += 32;
                    longName = "";
                    lfnStart = -1;
                    continue;
                }
                String shortName = readShortName(data, pos);
                if (longName.length() <= 0) {
                    longName = shortName;
                }
                // No match: the collected long name is dropped so it cannot attach to the next
                // short entry.
                if (!StringMatchers.equalsIgnoreCase(longName, name)) {
                    pos += 32;
                    longName = "";
                    lfnStart = -1;
                    continue;
                }
                // 0xE5 marks an entry as deleted
                data[pos] = -27;
                if (lfnStart >= 0) {
                    // Only slots with attribute 0x0F between the first long-name part and the
                    // short entry are marked.
                    for (; lfnStart < pos; lfnStart += 32) {
                        if ((data[lfnStart + 11] & 0xff) == 15) {
                            data[lfnStart] = -27;
                        }
                    }
                }
                Checks.throwOnFailure(device.writeSectors(sector, data));
                deleted = true;
                break;
            }
            if (!deleted) {
                // nextCluster turns a failed FAT read into end of chain, which ends the loop.
                cluster = nextCluster(cluster);
            }
        }
        if (!deleted) {
            throw new Exception("Entry not found: ".concat(name));
        }
    }

    /**
     * Same steps as deleteEntry for one entry and, by recursion, its subtree, but without taking
     * lock, refusing the root or flushing; deleteEntry calls it with lock held.
     */
    public final Object deleteRecursive(String path) {
        ConcurrentHashMap entryByPath = this.entryByPath;
        ConcurrentHashMap dirCache = this.dirCache;
        try {
            String parent = StringParsers.substringBeforeLast(path, '/', "/");
            dirCache.remove(cacheKey(parent));
            dirCache.remove(cacheKey(path));
            entryByPath.remove(cacheKey(path));
            Object resolved = resolveEntry(path);
            Checks.throwOnFailure(resolved);
            FileEntry entry = (FileEntry) resolved;
            int firstCluster = entry.firstCluster;
            if (entry.isDirectory) {
                Object listed = listEntries(path);
                Checks.throwOnFailure(listed);
                for (FileEntry child : (List<FileEntry>) listed) {
                    Object childOutcome = deleteRecursive(child.path);
                    if (childOutcome instanceof Failure) {
                        return childOutcome;
                    }
                }
                dirCache.remove(cacheKey(path));
            }
            markEntryDeleted(path);
            if (firstCluster >= 2) {
                freeChain(firstCluster);
                dirChainCache.remove(Integer.valueOf(firstCluster));
            }
            dirCache.remove(cacheKey(parent));
            dirCache.remove(cacheKey(path));
            entryByPath.remove(cacheKey(path));
            if (parent.equals("") || parent.equals("/")) {
                dirCache.remove("");
                dirCache.remove("/");
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /**
     * Frees the chain starting at cluster: each FAT entry is read from the gathered sector copy,
     * its link kept and the entry set to 0, until a 0 or end-of-chain value. For chain 10 → 11 →
     * end, FAT[10] and FAT[11] become 0 and freed is 2. The sectors are flushed together, then the
     * free count is raised in memory and FSInfo, or in FSInfo alone when unknown.
     */
    public final void freeChain(int cluster) {
        BootSector boot = this.bootSector;
        if (boot != null) {
            int reserved = boot.reservedSectors;
            LinkedHashMap sectors = new LinkedHashMap<>();
            int freed = 0;
            while (cluster != 0 && cluster < 268435448) {
                int byteOffset = cluster * 4;
                int sector = byteOffset / 512;
                int offset = byteOffset % 512;
                Integer key = sector;
                Object entryData = sectors.get(key);
                // Reading through the map means a sector changed earlier in this walk is read from
                // its edited copy.
                if (entryData == null) {
                    byte[] cached = (byte[]) fatSectorCache.get(sector);
                    if (cached != null) {
                        entryData = Arrays.copyOf(cached, cached.length);
                    } else {
                        Serializable read = this.device.readSectors(1, sector + reserved);
                        Checks.throwOnFailure(read);
                        entryData = (byte[]) read;
                    }
                    sectors.put(key, entryData);
                }
                byte[] data = (byte[]) entryData;
                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                // Masked to 28 bits before the loop's bounds are tested.
                cluster = ByteBuffer.wrap(data, offset, 4).order(order).getInt() & 0x0FFFFFFF;
                ByteBuffer.wrap(data, offset, 4).order(order).putInt(0);
                freed++;
            }
            flushFatSectors(sectors);
            // A known count is raised by freed, and writeFsInfo stores it.
            if (freeClusterCount >= 0 && freed > 0) {
                freeClusterCount += freed;
            }
            if (freed > 0) {
                if (freeClusterCount >= 0) {
                    writeFsInfo();
                    return;
                }
                // no cached count: add the freed clusters to the FSInfo count directly
                CryptoVolume device = this.device;
                try {
                    BootSector current = this.bootSector;
                    if (current != null) {
                        Serializable read = device.readSectors(1, 0L);
                        byte[] bootData = (byte[]) (read instanceof Failure ? null : read);
                        if (bootData != null) {
                            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                            int fsInfoSector = ByteBuffer.wrap(bootData).order(order).getShort(48) & 0xffff;
                            if (fsInfoSector >= 1 && fsInfoSector < current.reservedSectors) {
                                long sector = fsInfoSector;
                                Serializable infoRead = device.readSectors(1, sector);
                                byte[] info = (byte[]) (!(infoRead instanceof Failure) ? infoRead : null);
                                if (info != null) {
                                    ByteBuffer buffer = ByteBuffer.wrap(info).order(order);
                                    if (buffer.getInt(0) == 1096897106 && buffer.getInt(484) == 1631679090) {
                                        int stored = buffer.getInt(488);
                                        // The stored count is raised only when not negative; FAT32
                                        // uses -1 there for unknown.
                                        if (stored >= 0) {
                                            buffer.putInt(488, stored + freed);
                                            Checks.throwOnFailure(device.writeSector(sector, info));
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Returns the chain starting at firstCluster from dirChainCache when the cached list has at
     * least minLength clusters; otherwise it walks the FAT to the chain's end, caches the full
     * list and returns it. A failed FAT read ends the walk early, giving a shorter list.
     */
    public final List getChain(int firstCluster, int minLength) {
        Integer key = firstCluster;
        Map chainCache = this.dirChainCache;
        List cached = (List) chainCache.get(key);
        if (cached != null && cached.size() >= minLength) {
            return cached;
        }
        ArrayList chain = new ArrayList<>();
        Serializable next;
        for (int cluster = firstCluster; cluster >= 2 && cluster < 268435448; cluster = ((Number) next).intValue()) {
            chain.add(Integer.valueOf(cluster));
            next = readFatEntry(this, cluster);
            if (Result.exceptionOrNull(next) != null) {
                break;
            }
        }
        chainCache.put(firstCluster, chain);
        return chain;
    }

    /**
     * Looks up path in entryByPath; otherwise lists the parent through listEntries and takes the
     * first entry whose name equalsIgnoreCase the last component, caching it. "/" and "" give a
     * root entry that is cached too. Returns the FileEntry or a Failure.
     */
    public final Object findEntry(String path) {
        String key = cacheKey(path);
        ConcurrentHashMap entryByPath = this.entryByPath;
        FileEntry cached = (FileEntry) entryByPath.get(key);
        if (cached != null) {
            return cached;
        }
        try {
            if (!path.equals("/") && path.length() != 0) {
                String parent = StringParsers.substringBeforeLast(path, '/', "/");
                String name = StringParsers.substringAfterLast(path, '/');
                Object listed = listEntries(parent);
                Checks.throwOnFailure(listed);
                Iterator iterator = ((List) listed).iterator();
                Object match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!StringMatchers.equalsIgnoreCase(((FileEntry) match).name, name));
                FileEntry entry = (FileEntry) match;
                if (entry == null) {
                    Exception e = new Exception("File not found: " + path);
                    return new Failure(e);
                }
                entryByPath.put(key, entry);
                return entry;
            }
            FileEntry root = new FileEntry("", "/", System.currentTimeMillis(), 64);
            entryByPath.put(key, root);
            return root;
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /**
     * Resolves a path by walking from the root directory one component at a time, through each
     * parent's cached listing or a fresh readDirectory. A cached entry is used only when it has a
     * cluster or is the root, so an entry cached with cluster 0 is looked up again and a cluster
     * assigned since is picked up. The final entry is cached; the root is built from the boot
     * sector each time.
     */
    public final Object resolveEntry(String path) {
        String key = cacheKey(path);
        ConcurrentHashMap entryByPath = this.entryByPath;
        FileEntry cached = (FileEntry) entryByPath.get(key);
        if (cached != null && (cached.firstCluster != 0 || path.equals("/"))) {
            return cached;
        }
        try {
            BootSector boot = this.bootSector;
            if (boot == null) {
                Exception e = new Exception("File system not initialized");
                return new Failure(e);
            }
            if (!path.equals("/") && path.length() != 0) {
                // strip leading and trailing separators
                char[] separators = {'/'};
                int end = path.length() - 1;
                int start = 0;
                boolean startFound = false;
                // Trims slashes from both ends: start moves past leading ones, then end moves back
                // over trailing ones, so "//a/b/" becomes "a/b".
                while (start <= end) {
                    boolean isSeparator = ArraysKt.contains(separators, path.charAt(!startFound ? start : end));
                    if (!startFound) {
                        if (!isSeparator) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!isSeparator) {
                        break;
                    }
                    end--;
                }
                List parts = StringParsers.split(path.subSequence(start, end + 1).toString(), new char[]{'/'});
                int cluster = boot.rootDirFirstCluster;
                String current = "";
                Iterator iterator = parts.iterator();
                FileEntry entry = null;
                while (iterator.hasNext()) {
                    String part = (String) iterator.next();
                    if (current.length() == 0) {
                        current = "/" + part;
                    } else {
                        current = current + "/" + part;
                    }
                    // "/a" has the empty parent before its last slash, which is turned into "/".
                    String parent = StringParsers.substringBeforeLast(current, '/', current);
                    if (parent.length() == 0) {
                        parent = "/";
                    }
                    String parentKey = cacheKey(parent);
                    Iterable listing = (List) this.dirCache.get(parentKey);
                    if (listing == null) {
                        // This listing is not stored in dirCache, though readDirectory caches each
                        // entry in entryByPath.
                        listing = readDirectory(parent, cluster);
                    }
                    Iterator entries = listing.iterator();
                    Object match;
                    do {
                        if (!entries.hasNext()) {
                            match = null;
                            break;
                        }
                        match = entries.next();
                    } while (!StringMatchers.equalsIgnoreCase(((FileEntry) match).name, part));
                    entry = (FileEntry) match;
                    if (entry == null) {
                        Exception e = new Exception("Path component not found: " + part + " in " + path);
                        return new Failure(e);
                    }
                    // The matched entry's cluster is the directory searched for the next
                    // component.
                    cluster = entry.firstCluster;
                }
                if (entry != null) {
                    entryByPath.put(key, entry);
                    return entry;
                }
                Exception e = new Exception("File not found: " + path);
                return new Failure(e);
            }
            return new FileEntry("", "/", true, 0L, System.currentTimeMillis(), "vnd.android.document/directory", boot.rootDirFirstCluster);
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    /**
     * Returns cached free bytes when known; otherwise returns 95% of capacity and, on the first
     * such call, submits a DeferredTask to the executor. For a capacity of 1,000,000,000 bytes the
     * estimate is 950,000,000.
     */
    public final long getFreeSpace() {
        BootSector boot = this.bootSector;
        if (boot == null) {
            return 0L;
        }
        int clusterSize = boot.sectorsPerCluster * 512;
        if (freeSpaceCache >= 0L) {
            return freeSpaceCache;
        }
        // estimate until the background count is done
        long estimate = getCapacity() * 95 / 100;
        if (!scanStarted) {
            scanStarted = true;
            executor.submit(new DeferredTask(this, clusterSize));
        }
        return estimate;
    }

    /**
     * Returns the next cluster of the chain, or 268435455 (end of chain) when the FAT read fails,
     * so loops on the result stop.
     */
    public final int nextCluster(int cluster) {
        Serializable next = readFatEntry(this, cluster);
        return ((Number) (Result.exceptionOrNull(next) != null ? Integer.valueOf(268435455) : next)).intValue();
    }

    /**
     * Data capacity in bytes: data clusters times cluster bytes, so 1,000,000 clusters of 8
     * sectors give 4,096,000,000; 0 before mount.
     */
    public final long getCapacity() {
        BootSector boot = this.bootSector;
        if (boot == null) {
            return 0L;
        }
        int sectorsPerCluster = boot.sectorsPerCluster;
        long fatStart = boot.reservedSectors;
        long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
        return (long) (int) ((boot.totalSectors - dataStart) / sectorsPerCluster) * (sectorsPerCluster * 512);
    }

    /**
     * Reads the boot sector, checks its 0x55 0xAA signature, parses the BIOS parameter block into
     * bootSector and builds volumeInfo, then loads the FSInfo hint and free count and runs
     * countFreeClusters, which reads the whole FAT and replaces the free count. Returns the
     * FileSystemInfo or a Failure.
     */
    public final Object mount() {
        FileSystemType type = FileSystemType.FAT32;
        Object info;
        try {
            Serializable read = device.readSectors(1, 0L);
            Checks.throwOnFailure(read);
            byte[] data = (byte[]) read;
            ByteOrder order = ByteOrder.LITTLE_ENDIAN;
            ByteBuffer buffer = ByteBuffer.wrap(data).order(order);
            if ((data[510] & 0xff) != 85 || (data[511] & 0xff) != 170) {
                Exception e = new Exception("Invalid boot sector signature");
                return new Failure(e);
            }
            // BIOS parameter block offsets: bytes per sector at 11, sectors per cluster 13,
            // reserved sectors 14, FAT count 16, 16-bit total 19, 16-bit FAT size 22, 32-bit total
            // 32, 32-bit FAT size 36, root cluster 44.
            int bytesPerSector = buffer.getShort(11) & 0xffff;
            int sectorsPerCluster = buffer.get(13) & 0xff;
            int reservedSectors = buffer.getShort(14) & 0xffff;
            int numberOfFats = buffer.get(16) & 0xff;
            buffer.getShort(17);
            int totalSectors16 = buffer.getShort(19) & 0xffff;
            int sectorsPerFat16 = buffer.getShort(22) & 0xffff;
            int totalSectors32 = buffer.getInt(32);
            int sectorsPerFat32 = buffer.getInt(36);
            int rootCluster = buffer.getInt(44);
            // A non-zero 16-bit field takes precedence; the 32-bit values are read unsigned.
            long totalSectors = totalSectors16 != 0 ? (long) totalSectors16 : totalSectors32 & 0xffffffffL;
            long sectorsPerFat = sectorsPerFat16 != 0 ? sectorsPerFat16 : sectorsPerFat32 & 0xffffffffL;
            // FAT32 keeps label and type string further into the boot sector
            String label;
            // A 16-bit FAT size of 0 marks the FAT32 layout, whose label and type string sit
            // further in.
            if (sectorsPerFat16 == 0) {
                Charset ascii = Charset.forName("ASCII");
                label = StringParsers.trim(new String(data, 71, 11, ascii)).toString();
            } else {
                Charset ascii = Charset.forName("ASCII");
                label = StringParsers.trim(new String(data, 43, 11, ascii)).toString();
            }
            String fsType;
            if (sectorsPerFat16 == 0) {
                Charset ascii = Charset.forName("ASCII");
                fsType = StringParsers.trim(new String(data, 82, 8, ascii)).toString();
            } else {
                Charset ascii = Charset.forName("ASCII");
                fsType = StringParsers.trim(new String(data, 54, 8, ascii)).toString();
            }
            bootSector = new BootSector(bytesPerSector, sectorsPerCluster, reservedSectors, numberOfFats, totalSectors, sectorsPerFat, rootCluster, label, fsType);
            int clusterBytes = bytesPerSector * sectorsPerCluster;
            long totalBytes = totalSectors * bytesPerSector;
            // The type stays FAT32 unless the type string names FAT16 or FAT12.
            if (!StringParsers.containsText(fsType, "FAT32", false)) {
                if (StringParsers.containsText(fsType, "FAT16", false)) {
                    type = FileSystemType.FAT16;
                } else if (StringParsers.containsText(fsType, "FAT12", false)) {
                    type = FileSystemType.FAT12;
                }
            }
            // An empty label is replaced by a fixed default name.
            String volumeLabel = label.length() == 0 ? "VeraCrypt Volume" : label;
            this.volumeInfo = new FileSystemInfo(type, volumeLabel, totalBytes, clusterBytes);
            long clusterCount = (totalSectors - (numberOfFats * sectorsPerFat + reservedSectors)) / sectorsPerCluster;
            // The count is cast to int below, so values outside the int range are refused.
            if (clusterCount < 0L || clusterCount > 2147483647L) {
                Exception e = new Exception("Computed cluster count " + clusterCount + " is out of valid range");
                return new Failure(e);
            }
            int maxCluster = (int) clusterCount;
            try {
                int fsInfoSector = buffer.getShort(48) & 0xffff;
                if (1 <= fsInfoSector && fsInfoSector < reservedSectors) {
                    Serializable infoRead = device.readSectors(1, fsInfoSector);
                    byte[] fsInfo = (byte[]) (infoRead instanceof Failure ? null : infoRead);
                    if (fsInfo != null) {
                        ByteBuffer infoBuffer = ByteBuffer.wrap(fsInfo).order(order);
                        int leadSignature = infoBuffer.getInt(0);
                        int structSignature = infoBuffer.getInt(484);
                        if (leadSignature == 1096897106 && structSignature == 1631679090) {
                            int nextFree = infoBuffer.getInt(492);
                            int freeCount = infoBuffer.getInt(488);
                            // The hint is taken only when it names a data cluster, the free count
                            // only when not negative.
                            if (2 <= nextFree && nextFree <= maxCluster && nextFree != -1) {
                                this.nextFreeHint = nextFree;
                            }
                            if (freeCount >= 0 && freeCount != -1) {
                                freeClusterCount = freeCount;
                            }
                        }
                    }
                }
            } catch (Exception e) {}
            // This runs even when FSInfo supplied a count, so the count held afterwards comes from
            // the FAT itself unless a read fails part way.
            countFreeClusters();
            info = this.volumeInfo;
        } catch (Exception e) {
            info = new Failure(e);
        }
        return info;
    }

    /**
     * Marks both free-space values unknown. scanStarted stays set, so getFreeSpace submits no new
     * count and returns its estimate until freeSpaceCache is set again.
     */
    public final void invalidateSpaceCache() {
        freeSpaceCache = -1L;
        freeClusterCount = -1;
    }

    /**
     * Returns a directory's listing from dirCache when present. Otherwise it locks the directory's
     * own lock object, checks the cache again, resolves the path to its first cluster, reads it
     * with readDirectory and caches the list. Failures are returned and not cached.
     */
    public final Object listEntries(String path) {
        String key = cacheKey(path);
        List cached = (List) this.dirCache.get(key);
        if (cached != null) {
            return cached;
        }
        System.currentTimeMillis();
        // one lock object per directory so concurrent listings read it once
        Object dirLock = dirLocks.computeIfAbsent(cacheKey(path), (new LockFactory(0))::create);
        List listing;
        synchronized (dirLock) {
            listing = (List) this.dirCache.get(key);
            // The second check lets a thread that waited on the lock use the listing another
            // thread just stored.
            if (listing == null) {
                try {
                    BootSector boot = this.bootSector;
                    if (boot != null) {
                        int cluster;
                        if (!path.equals("/") && path.length() != 0) {
                            Object resolved = resolveEntry(path);
                            Checks.throwOnFailure(resolved);
                            FileEntry entry = (FileEntry) resolved;
                            if (!entry.isDirectory) {
                                Exception e = new Exception("Path is not a directory");
                                return new Failure(e);
                            }
                            cluster = entry.firstCluster;
                            // A directory entry with cluster 0 has no contents to read.
                            if (cluster == 0) {
                                Exception e = new Exception("Directory has no cluster allocated");
                                return new Failure(e);
                            }
                        } else {
                            cluster = boot.rootDirFirstCluster;
                        }
                        Object entries = readDirectory(path, cluster);
                        this.dirCache.put(key, entries);
                        return entries;
                    }
                    Exception e = new Exception("File system not initialized");
                    return new Failure(e);
                } catch (Exception e) {
                    return new Failure(e);
                }
            }
        }
        return listing;
    }

    /**
     * Moves the entry at srcPath into dstDirPath under the same name while holding lock, returning
     * the new path or a Failure. The source's 32-byte short entry is copied, so cluster, size,
     * attributes and timestamps go with it; the source slots are marked deleted, the target gets
     * long-name parts built from the name plus the copied entry in consecutive free slots, and a
     * moved directory's ".." is repointed. Caches for both parents, the path and every key under
     * it are dropped.
     */
    public final Serializable moveEntry(String srcPath, String dstDirPath) {
        ConcurrentHashMap dirCache = this.dirCache;
        ReentrantLock lock = this.lock;
        lock.lock();
        Serializable outcome;
        try {
            String name = StringParsers.substringAfterLast(srcPath, '/');
            Object resolved = resolveEntry(srcPath);
            Checks.throwOnFailure(resolved);
            FileEntry source = (FileEntry) resolved;
            String srcParent = StringParsers.substringBeforeLast(srcPath, '/', "/");
            BootSector boot = this.bootSector;
            if (boot == null) {
                Exception e = new Exception("File system not initialized");
                outcome = new Failure(e);
            } else {
                int targetCluster = boot.rootDirFirstCluster;
                int sectorsPerCluster = boot.sectorsPerCluster;
                long fatStart = boot.reservedSectors;
                long dataStart = boot.numberOfFats * boot.sectorsPerFat + fatStart;
                int cluster;
                if (!srcParent.equals("/") && srcParent.length() != 0) {
                    Object parentEntry = resolveEntry(srcParent);
                    Checks.throwOnFailure(parentEntry);
                    cluster = ((FileEntry) parentEntry).firstCluster;
                } else {
                    cluster = targetCluster;
                }
                CryptoVolume device = this.device;
                byte[] entry;
                search: {
                    while (cluster >= 2 && cluster < 268435448) {
                        Serializable read = device.readSectors(sectorsPerCluster, (long) sectorsPerCluster * (cluster - 2) + dataStart);
                        Checks.throwOnFailure(read);
                        byte[] data = (byte[]) read;
                        String longName = "";
                        int pos = 0;
                        while (pos < data.length) {
                            int first = data[pos] & 0xff;
                            if (first == 0) {
                                break;
                            }
                            if (first != 229) {
                                if ((data[pos + 11] & 0xff) != 15) {
                                    String shortName = readShortName(data, pos);
                                    if (longName.length() <= 0) {
                                        longName = shortName;
                                    }
                                    if (StringMatchers.equalsIgnoreCase(longName, name)) {
                                        // Only the short entry is copied; long-name parts are
                                        // rebuilt from name at the target.
                                        entry = ArraysKt.copyOfRange(data, pos, pos + 32);
                                        break search;
                                    }
                                    pos += 32;
                                    longName = "";
                                    continue;
                                }
                                longName = readLfnName(data, pos) + longName;
                            }
                            pos += 32;
                        }
                        Serializable next = readFatEntry(this, cluster);
                        if (Result.exceptionOrNull(next) == null) {
                            cluster = ((Number) next).intValue();
                            continue;
                        }
                        break;
                    }
                    entry = null;
                }
                if (entry != null) {
                    // The source slots are freed before the target is written.
                    markEntryDeleted(srcPath);
                    if (!dstDirPath.equals("/") && dstDirPath.length() != 0) {
                        Object target = resolveEntry(dstDirPath);
                        Checks.throwOnFailure(target);
                        targetCluster = ((FileEntry) target).firstCluster;
                    }
                    int clusterSize = sectorsPerCluster * 512;
                    boolean needsLfn;
                    if (StringParsers.containsChar(name, '.')) {
                        String base = StringParsers.substringBeforeLast(name, '.', name);
                        String extension = StringParsers.substringAfterLast(name, '.');
                        needsLfn = base.length() > 8 || (extension.length() > 3 || !isValidShortName(base) || !isValidShortName(extension));
                    } else {
                        needsLfn = name.length() > 8 || !isValidShortName(name);
                    }
                    int slotsNeeded = (needsLfn ? (name.length() + 12) / 13 : 0) + 1;
                    byte[] emptyCluster = new byte[clusterSize];
                    int slotCluster = targetCluster;
                    int lastCluster = slotCluster;
                    int previousSlot = -1;
                    int foundCluster = -1;
                    int slot;
                    // look for enough consecutive free slots in the target directory
                    while (true) {
                        // Past the target chain's end slot is -1 here and slotCluster returns to
                        // the last cluster, after which a new cluster is linked.
                        if (slotCluster < 2 || slotCluster >= 268435448) {
                            slot = previousSlot;
                            slotCluster = lastCluster;
                            break;
                        }
                        Serializable read = device.readSectors(sectorsPerCluster, (long) sectorsPerCluster * (slotCluster - 2) + dataStart);
                        Checks.throwOnFailure(read);
                        byte[] data = (byte[]) read;
                        SteppedRange range = MathUtils.step(MathUtils.until(0, data.length), 32);
                        int pos = range.first;
                        int last = range.last;
                        int step = range.step;
                        scan: {
                            if (step > 0 && pos <= last || step < 0 && last <= pos) {
                                int run = 0;
                                slot = -1;
                                while (true) {
                                    int first = data[pos] & 0xff;
                                    if (first != 0 && first != 229) {
                                        run = 0;
                                        slot = -1;
                                    } else {
                                        if (run == 0) {
                                            slot = pos;
                                        }
                                        run++;
                                        if (run >= slotsNeeded) {
                                            foundCluster = slotCluster;
                                            break scan;
                                        }
                                    }
                                    if (pos == last) {
                                        break;
                                    }
                                    pos += step;
                                }
                            }
                            slot = previousSlot;
                        }
                        if (slot != -1) {
                            break;
                        }
                        int next = nextCluster(slotCluster);
                        previousSlot = slot;
                        lastCluster = slotCluster;
                        slotCluster = next;
                    }
                    // Appends a zeroed cluster to the target directory, as createEntry does.
                    if (slot == -1) {
                        List allocated = findFreeClusters(1);
                        if (allocated.isEmpty()) {
                            throw new Exception("Failed to allocate cluster for target directory");
                        }
                        foundCluster = ((Number) allocated.get(0)).intValue();
                        setFatLink(slotCluster, foundCluster);
                        Checks.throwOnFailure(device.writeSectors((long) (foundCluster - 2) * sectorsPerCluster + dataStart, new byte[clusterSize]));
                        slot = 0;
                    }
                    // The slot cluster is read again even when it was just scanned, so targetData
                    // matches the disk.
                    long slotSector = (long) sectorsPerCluster * (foundCluster - 2) + dataStart;
                    Serializable slotRead = device.readSectors(sectorsPerCluster, slotSector);
                    Checks.throwOnFailure(slotRead);
                    byte[] targetData = (byte[]) slotRead;
                    if (needsLfn) {
                        // The checksum comes from the copied short name so the new parts pair with
                        // it.
                        byte checksum = shortNameChecksum(ArraysKt.copyOfRange(entry, 0, 11));
                        char[] chars = name.toCharArray();
                        ArrayList chunks = new ArrayList<>();
                        int index = 0;
                        while (index < chars.length) {
                            ArrayList chunk = new ArrayList<>();
                            for (int i = 0; i < 13; i++) {
                                if (index < chars.length) {
                                    chunk.add(Character.valueOf(chars[index]));
                                    index++;
                                } else {
                                    if (i == chars.length % 13) {
                                        chunk.add(Character.valueOf('\0'));
                                        break;
                                    }
                                    chunk.add(Character.valueOf('\uffff'));
                                }
                            }
                            chunks.add(chunk);
                        }
                        // long-name entries go in front of the short entry, last part first
                        for (int part = chunks.size(); part > 0; part--) {
                            byte[] lfn = new byte[32];
                            lfn[0] = part == chunks.size() ? (byte) (part | 0x40) : (byte) part;
                            List chunk = (List) chunks.get(part - 1);
                            List offsets = CollectionsKt.listOf(new Integer[]{1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24,
                                    28, 30});
                            int count = Math.min(13, chunk.size());
                            for (int i = 0; i < count; i++) {
                                char c = (Character) chunk.get(i);
                                lfn[((Number) offsets.get(i)).intValue()] = (byte) (c & 0xff);
                                lfn[((Number) offsets.get(i)).intValue() + 1] = (byte) (c >> 8);
                            }
                            for (int i = chunk.size(); i < 13; i++) {
                                lfn[((Number) offsets.get(i)).intValue()] = -1;
                                lfn[((Number) offsets.get(i)).intValue() + 1] = -1;
                            }
                            lfn[11] = 15;
                            lfn[12] = 0;
                            lfn[13] = checksum;
                            lfn[26] = 0;
                            lfn[27] = 0;
                            System.arraycopy(lfn, 0, targetData, slot, 32);
                            slot += 32;
                        }
                        System.arraycopy(entry, 0, targetData, slot, 32);
                    } else {
                        System.arraycopy(entry, 0, targetData, slot, 32);
                    }
                    Checks.throwOnFailure(device.writeSectors(slotSector, targetData));
                    if (source.isDirectory) {
                        int dirCluster = source.firstCluster;
                        if (dirCluster >= 2) {
                            long dirSector = (long) (dirCluster - 2) * sectorsPerCluster + dataStart;
                            Serializable dirRead = device.readSectors(sectorsPerCluster, dirSector);
                            Checks.throwOnFailure(dirRead);
                            byte[] dirContent = (byte[]) dirRead;
                            // point ".." at the new parent
                            if (dirContent[32] == 46 && dirContent[33] == 46) {
                                ByteOrder order = ByteOrder.LITTLE_ENDIAN;
                                // ".." of a directory in the root points at cluster 0
                                if (targetCluster == boot.rootDirFirstCluster) {
                                    targetCluster = 0;
                                }
                                ByteBuffer.wrap(dirContent, 58, 2).order(order).putShort((short) (targetCluster & 0xffff));
                                ByteBuffer.wrap(dirContent, 52, 2).order(order).putShort((short) (targetCluster >> 16));
                                Checks.throwOnFailure(device.writeSectors(dirSector, dirContent));
                            }
                        }
                    }
                    dirCache.remove(cacheKey(srcParent));
                    dirCache.remove(cacheKey(dstDirPath));
                    dirCache.remove(cacheKey(srcPath));
                    this.entryByPath.remove(cacheKey(srcPath));
                    // what was looked up below a moved directory is found under its new path now
                    String under = cacheKey(srcPath) + "/";
                    // For "/a" the prefix "/a/" removes "/a/b" and "/a/b/c" from both caches.
                    this.entryByPath.keySet().removeIf(key -> ((String) key).startsWith(under));
                    dirCache.keySet().removeIf(key -> ((String) key).startsWith(under));
                    if (srcParent.equals("/") || srcParent.length() == 0) {
                        dirCache.remove("");
                        dirCache.remove("/");
                    }
                    if (dstDirPath.equals("/") || dstDirPath.length() == 0) {
                        dirCache.remove("");
                        dirCache.remove("/");
                    }
                    StringBuilder builder;
                    if (dstDirPath.equals("/")) {
                        builder = new StringBuilder();
                        builder.append("/");
                    } else {
                        builder = new StringBuilder();
                        builder.append(dstDirPath);
                        builder.append("/");
                    }
                    // The returned path joins dstDirPath and the unchanged name.
                    outcome = builder.append(name).toString();
                    device.flush();
                } else {
                    Exception e = new Exception("Source entry not found: " + srcPath);
                    outcome = new Failure(e);
                }
            }
        } catch (Exception e) {
            outcome = new Failure(e);
        } finally {
            lock.unlock();
        }
        return outcome;
    }

    /**
     * Decodes the up to 13 UTF-16 little-endian characters of one long-name part at offset,
     * stopping at 0x0000 or 0xFFFF; a character that would run past the array is skipped. A part
     * holding "ab" then 0 yields "ab".
     */
    public final String readLfnName(byte[] entry, int offset) {
        StringBuilder builder = new StringBuilder(13);
        int[] offsets = this.lfnOffsets;
        for (int charOffset : offsets) {
            int low = charOffset + offset;
            int high = low + 1;
            if (high < entry.length) {
                char c = (char) (entry[low] & 0xff | (entry[high] & 0xff) << 8);
                if (c == '\0' || c == '\uffff') {
                    break;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
