// Stand-in for emoji2's BackgroundDefaultLoader load task: loading the emoji metadata is not stood in.
package support;

import java.util.concurrent.ThreadPoolExecutor;

import kit.LoaderCallback;

public final class LoadTask implements Runnable {
    public LoadTask(Object loader, LoaderCallback callback, ThreadPoolExecutor executor, int kind) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("emoji2's metadata loading is not stood in");
    }
}
