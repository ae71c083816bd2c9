/*
 * Keeps decrypted preview bytes in two shared, lock-guarded maps held as static fields on
 * VeraCryptDocumentsProvider: one for images and GIFs, and one for IDs that pass the "-t.valv"
 * test. Each entry pairs a timestamp with its own copy of the bytes, so lookups can expire it and
 * refresh its age. parseDocumentId accepts IDs that start with "veracrypt_" and splits them into a
 * volume part and a path part. evictVolume drops every entry whose ID carries a volume's "volume:"
 * prefix.
 */
package app.volume2;

import com.solbelio.app.VeraCryptDocumentsProvider;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import c4.Pair;

import y4.f_2;

public final class DocumentCache {
    /**
     * Chooses the map and size cap by document type: images up to 10485760 bytes (10 MiB) and GIFs
     * up to 52428800 bytes (50 MiB) go to videoCache, and "-t.valv" IDs up to 524288 bytes (512
     * KiB) go to thumbnailCache. Anything else, or anything over its cap, is dropped without
     * notice. The array is cloned, so later changes by the caller never reach the cache.
     */
    public static void putCachedPreview(String docId, byte[] content) {
        if (isImageFile(docId)) {
            if (content.length <= 10485760) {
                synchronized (VeraCryptDocumentsProvider.videoCacheLock) {
                    VeraCryptDocumentsProvider.videoCache.put(docId, new Pair(Long.valueOf(System.currentTimeMillis()), content.clone()));
                }
            }
        } else if (y4.m_2.U(docId, ".gif")) {
            if (content.length <= 52428800L) {
                synchronized (VeraCryptDocumentsProvider.videoCacheLock) {
                    VeraCryptDocumentsProvider.videoCache.put(docId, new Pair(Long.valueOf(System.currentTimeMillis()), content.clone()));
                }
            }
        } else if (!y4.m_2.U(docId, "-t.valv") || content.length > 524288) {
        } else {
            synchronized (VeraCryptDocumentsProvider.thumbnailCacheLock) {
                VeraCryptDocumentsProvider.thumbnailCache.put(docId, new Pair(Long.valueOf(System.currentTimeMillis()), content.clone()));
            }
        }
    }

    /**
     * Returns a fresh copy of the cached bytes, or null on a miss or an expired entry. Routing
     * mirrors putCachedPreview, so an ID is looked up in the map it was stored in, and every other
     * ID is looked up in thumbnailCache.
     */
    public static byte[] getCachedPreview(String docId) {
        if (isImageFile(docId) || y4.m_2.U(docId, ".gif")) {
            synchronized (VeraCryptDocumentsProvider.videoCacheLock) {
                Pair entry = (Pair) VeraCryptDocumentsProvider.videoCache.get(docId);
                if (entry == null) return null;
                long now = System.currentTimeMillis();
                // Video and GIF entries expire after 10 minutes
                if (now - ((Number) entry.d).longValue() > 600000L) {
                    // Expired entries are removed lazily, by the lookup that finds them.
                    VeraCryptDocumentsProvider.videoCache.remove(docId);
                    return null;
                }
                // Re-putting with the current time makes expiry sliding: an entry read at 0, 9 and
                // 18 minutes never sits idle for more than 600000 ms, so it stays cached.
                VeraCryptDocumentsProvider.videoCache.put(docId, new Pair(Long.valueOf(now), entry.e));
                // A clone is returned, so callers can't alter the cached array.
                return ((byte[]) entry.e).clone();
            }
        } else {
            synchronized (VeraCryptDocumentsProvider.thumbnailCacheLock) {
                Pair entry = (Pair) VeraCryptDocumentsProvider.thumbnailCache.get(docId);
                if (entry == null) return null;
                long now = System.currentTimeMillis();
                // Thumbnail entries expire after 30 seconds
                if (now - ((Number) entry.d).longValue() > 30000L) {
                    VeraCryptDocumentsProvider.thumbnailCache.remove(docId);
                    return null;
                }
                // Same sliding refresh as above, with the 30000 ms window.
                VeraCryptDocumentsProvider.thumbnailCache.put(docId, new Pair(Long.valueOf(now), entry.e));
                return ((byte[]) entry.e).clone();
            }
        }
    }

    // Drops and wipes every cached preview whose document ID belongs to the given volume
    public static void evictVolume(String volumeId) {
        // Throws NullPointerException on a null volumeId before any lock is taken.
        volumeId.getClass();
        // Appending the colon makes the prefix end where parseDocumentId's volume part ends, e.g.
        // "veracrypt_1" gives "veracrypt_1:", which the ID "veracrypt_10:a.jpg" does not begin
        // with.
        String prefix = volumeId.concat(":");
        synchronized (VeraCryptDocumentsProvider.thumbnailCacheLock) {
            // For standard maps, removing through the iterator is what allows deletion inside this
            // loop without ConcurrentModificationException.
            Iterator iterator = VeraCryptDocumentsProvider.thumbnailCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (y4.m_2.Y((String) entry.getKey(), prefix)) {
                    // The bytes are handed to S while the entry still holds them, just before it
                    // is removed.
                    d4.l_2.S((byte[]) ((Pair) entry.getValue()).e);
                    iterator.remove();
                }
            }
        }
        // The two locks are taken one after the other and never nested, so this method holds only
        // one at a time.
        synchronized (VeraCryptDocumentsProvider.videoCacheLock) {
            Iterator iterator = VeraCryptDocumentsProvider.videoCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (y4.m_2.Y((String) entry.getKey(), prefix)) {
                    d4.l_2.S((byte[]) ((Pair) entry.getValue()).e);
                    iterator.remove();
                }
            }
        }
    }

    public static boolean isVideoPath(String path) {
        // Throws NullPointerException on a null path.
        path.getClass();
        // True if any test matches: the "-v.valv" test through U, the "/video" test through b0, or
        // one of nine video container extensions.
        return y4.m_2.U(path, "-v.valv") || f_2.b0(path, "/video", true) || y4.m_2.U(path, ".mp4") || y4.m_2.U(path, ".mkv") || y4.m_2.U(path, ".avi") || y4.m_2.U(path, ".mov") || y4.m_2.U(path, ".webm") || y4.m_2.U(path, ".m4v") || y4.m_2.U(path, ".3gp") || y4.m_2.U(path, ".wmv") || y4.m_2.U(path, ".flv");
    }

    // Still images whose decrypted copy is kept for previews (GIFs have their own size limit)
    public static boolean isImageFile(String path) {
        return y4.m_2.U(path, ".jpg") || y4.m_2.U(path, ".jpeg") || y4.m_2.U(path, ".png") || y4.m_2.U(path, ".webp") || y4.m_2.U(path, ".bmp") || y4.m_2.U(path, ".heic") || y4.m_2.U(path, ".heif");
    }

    /**
     * Returns (volume, path) for a well-formed ID. It returns null when the "veracrypt_" prefix or
     * the split point is missing, and throws SecurityException when the path part fails a check,
     * so callers must handle both outcomes.
     */
    public static Pair parseDocumentId(String documentId) {
        if (!documentId.startsWith("veracrypt_")) {
            a4.r_2.o("Invalid document ID");
            return null;
        }
        // The result is used as the split index, and -1 counts as no separator.
        int withColon = f_2.f0((CharSequence) documentId, ':', 10, 4);
        if (withColon == -1) {
            a4.r_2.o("Invalid document ID");
            return null;
        }
        // The volume part keeps its "veracrypt_" prefix: with withColon 13 in
        // "veracrypt_abc:DCIM/a.jpg", volume is "veracrypt_abc" and path is "DCIM/a.jpg", and the
        // character at 13 is dropped.
        String volumeRaw = documentId.substring(0, withColon);
        String pathRaw = documentId.substring(withColon + 1);
        // Failing the '\0' or "//" check throws instead of returning null.
        if (f_2.c0(pathRaw, '\0') || f_2.b0(pathRaw, "//", false)) {
            throw new SecurityException("Invalid path in document ID");
        }
        boolean pathSegmentHasParentTraversal = false;
        // Scans the parts split on '/' and stops at the first one for which a(part, "..") holds; a
        // single such part rejects the whole path.
        for (String part : (List<String>) f_2.n0(pathRaw, new char[]{'/'})) {
            if (q4.j_2.a(part, "..")) {
                pathSegmentHasParentTraversal = true;
                break;
            }
        }
        if (!pathSegmentHasParentTraversal) {
            return new Pair(volumeRaw, pathRaw);
        }
        throw new SecurityException("Invalid path in document ID");
    }
}
