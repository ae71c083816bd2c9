// Stand-in for AndroidX ActivityResultRegistry's state (a library piece only DeferredTask mode 1 reaches).
package request;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import callback.CallbackEntry;

public class RequestState {
    public final Map<Integer, String> requestCodeToKey = new HashMap<>();
    public final Map<String, CallbackEntry> keyToCallback = new HashMap<>();
    public final Bundle pendingResults = new Bundle();
    public final Map<String, Object> parsedResults = new HashMap<>();
    public final Set<String> launchedKeys = new HashSet<>();
}
