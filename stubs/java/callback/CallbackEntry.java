// Stand-in for AndroidX ActivityResultRegistry.CallbackAndContract (a library piece only DeferredTask mode 1 reaches).
package callback;

public class CallbackEntry {
    public Callback callback;
}
