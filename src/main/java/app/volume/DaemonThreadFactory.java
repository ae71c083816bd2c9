/*
 * Creates daemon threads named "FAT32-background", which do not keep the JVM running once other
 * threads have ended.
 */
package app.volume;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {

    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "FAT32-background");
        thread.setDaemon(true);
        return thread;
    }

}
