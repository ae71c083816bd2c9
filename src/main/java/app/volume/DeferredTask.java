/*
 * Runs one of two jobs, chosen by which constructor built it. Mode 0 recomputes a Fat32Volume's
 * cached free space. Mode 1 delivers a TRUE result for a request code to its registered callback,
 * or stores the result under the request's key.
 */
package app.volume;

import androidx.lifecycle.m0_2;

import request.RequestState;

import callback.Callback;
import callback.CallbackEntry;

public final class DeferredTask implements Runnable {

    public final int mode;
    public final Object target;
    public final int value;

    public DeferredTask(Fat32Volume target, int value) {
        this.mode = 0;
        this.target = target;
        this.value = value;
    }

    public DeferredTask(RequestState target, int value, m0_2 item) {
        this.mode = 1;
        this.target = target;
        this.value = value;
    }

    public void run() {
        switch (mode) {
            case 0:
                Fat32Volume fat32Volume = (Fat32Volume) this.target;
                int clusterSize = this.value;
                try {
                    // The cast makes this a long multiplication, so 1,000,000 clusters × 4096
                    // gives 4,096,000,000 without int overflow. On any exception the old cache
                    // value stays, and finally clears scanStarted in every case.
                    fat32Volume.freeSpaceCache = (long) fat32Volume.getFreeClusterCount() * clusterSize;
                } catch (Exception e) {
                } finally {
                    fat32Volume.scanStarted = false;
                }
                break;
            default:
                RequestState requestState = (RequestState) this.target;
                int code = this.value;
                Boolean resultValue = Boolean.TRUE;
                String key = (String) requestState.requestCodeToKey.get(code);
                if (key != null) {
                    CallbackEntry callbackEntry = (CallbackEntry) requestState.keyToCallback.get(key);
                    Callback callback = callbackEntry != null ? callbackEntry.callback : null;
                    // With no callback, any pending entry for the key is dropped and TRUE is
                    // stored as a parsed result. With a callback, it fires only if the key was
                    // still in launchedKeys; removing the key first stops a second delivery.
                    if (callback == null) {
                        requestState.pendingResults.remove(key);
                        requestState.parsedResults.put(key, resultValue);
                    } else if (requestState.launchedKeys.remove(key)) {
                        callback.onResult(resultValue);
                    }
                }
                break;
        }
    }

}
