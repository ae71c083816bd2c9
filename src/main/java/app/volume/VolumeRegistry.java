/*
 * Keeps the process-wide table of mounted encrypted volumes and the file systems opened on them,
 * and tears both down. volumes maps an id to its CryptoVolume. sessions caches one Fat32Volume per
 * id and is only read or changed while lock is held, because LinkedHashMap is not thread-safe.
 * Unmounting closes the volume, drops both entries, evicts the id from DocumentCache, calls each
 * listener's g with the id, and stops VolumeForegroundService once nothing is mounted.
 */
package app.volume;

import android.content.Context;
import android.content.Intent;
import android.provider.DocumentsContract;

import com.solbelio.app.VolumeForegroundService;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import app.volume2.DocumentCache;
import c4.h_2;
import p4.l_2;

public abstract class VolumeRegistry {
    /**
     * While this is null, stopping the foreground service and the roots change notification are
     * both skipped.
     */
    public static Context appContext;
    public static final ConcurrentHashMap volumes = new ConcurrentHashMap();
    public static final LinkedHashMap sessions = new LinkedHashMap();
    public static final ReentrantLock lock = new ReentrantLock();
    public static final CopyOnWriteArrayList watchers = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public static List getMountedVolumeIds() {
        Set set = VolumeRegistry.volumes.keySet();
        return d4.m_2.z0(set);
    }

    /**
     * Returns the cached file system for the id. Otherwise it builds one on the mounted
     * CryptoVolume, mounts it and caches it. It returns null if the id is not mounted or the mount
     * yields an h_2. The whole lookup, create and put runs under lock, so concurrent callers of
     * this method never create two sessions for one id.
     */
    public static Fat32Volume getFileSystem(String volumeId) {
        ReentrantLock reentrantLock = VolumeRegistry.lock;
        reentrantLock.lock();
        try {
            LinkedHashMap linkedHashMap = sessions;
            Fat32Volume fat32Volume = (Fat32Volume) linkedHashMap.get(volumeId);
            if (fat32Volume != null) {
                return fat32Volume;
            }
            CryptoVolume cryptoVolume = (CryptoVolume) volumes.get(volumeId);
            if (cryptoVolume == null) {
                return null;
            }
            Fat32Volume fileSystem = new Fat32Volume(cryptoVolume);
            // A file system that fails to initialize is not cached.
            if (fileSystem.mount() instanceof h_2) {
                return null;
            }
            linkedHashMap.put(volumeId, fileSystem);
            return fileSystem;
        } finally {
            reentrantLock.unlock();
        }
    }

    public static CryptoVolume getVolume(String volumeId) {
        return (CryptoVolume) volumes.get(volumeId);
    }

    public static void unmountAll() {
        ConcurrentHashMap concurrentHashMap = volumes;
        Set keySet = concurrentHashMap.keySet();
        // The ids are taken before the map is cleared, because eviction and the listener calls
        // below still need them after volumes is empty.
        List volumeIds = d4.m_2.z0(keySet);
        Collection values = concurrentHashMap.values();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            ((CryptoVolume) it.next()).closeVolume();
        }
        concurrentHashMap.clear();
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            sessions.clear();
        } finally {
            reentrantLock.unlock();
        }
        // Eviction failures are swallowed so that listeners are still called and the service is
        // still stopped.
        try {
            Iterator it2 = volumeIds.iterator();
            while (it2.hasNext()) {
                DocumentCache.evictVolume((String) it2.next());
            }
        } catch (Throwable ignored) {
        }
        Iterator it3 = volumeIds.iterator();
        while (it3.hasNext()) {
            String volumeId = (String) it3.next();
            Iterator it4 = listeners.iterator();
            while (it4.hasNext()) {
                ((l_2) it4.next()).g(volumeId);
            }
        }
        Context context = appContext;
        if (context != null) {
            context.stopService(new Intent(context, (Class<?>) VolumeForegroundService.class));
        }
    }

    /**
     * Returns kotlin Unit on success. On failure it returns an h_2 holding the exception instead
     * of throwing it: either a "Volume not mounted" exception, or any Exception raised while
     * closing, removing or notifying.
     */
    public static Object unmount(String volumeId) {
        ReentrantLock reentrantLock = lock;
        Object unit = kotlin.Unit.INSTANCE;
        try {
            ConcurrentHashMap concurrentHashMap = volumes;
            CryptoVolume cryptoVolume = (CryptoVolume) concurrentHashMap.get(volumeId);
            if (cryptoVolume != null) {
                cryptoVolume.closeVolume();
                concurrentHashMap.remove(volumeId);
                reentrantLock.lock();
                try {
                    sessions.remove(volumeId);
                } finally {
                    reentrantLock.unlock();
                }
                try {
                    DocumentCache.evictVolume(volumeId);
                } catch (Throwable ignored) {
                }
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((l_2) it.next()).g(volumeId);
                }
                Context context = appContext;
                if (context != null) {
                    try {
                        // Signals a change on the documents provider's roots URI so that observers
                        // can reload the root list; any failure here is ignored.
                        context.getContentResolver().notifyChange(DocumentsContract.buildRootsUri("com.solbelio.documents"), null);
                    } catch (Exception ignored) {
                    }
                }
                // The foreground service is stopped only when this was the last mounted volume.
                if (concurrentHashMap.isEmpty()) {
                    Context context2 = appContext;
                    if (context2 != null) {
                        context2.stopService(new Intent(context2, (Class<?>) VolumeForegroundService.class));
                    }
                }
                return unit;
            }
            return new h_2(new Exception("Volume not mounted"));
        } catch (Exception e) {
            return new h_2(e);
        }
    }
}
