// Stand-in for Compose ui's DelegatingNode (R8's v1.k_2), headless: there is no node tree, so a delegate is not attached
// (O0), onAttach (G0) is never called, and the coroutine scope of an attached node (C0) is not stood in.
package v1;

public abstract class k_2 {
    public void O0(Object delegate) {
    }

    public kotlinx.coroutines.CoroutineScope C0() {
        throw new UnsupportedOperationException("a modifier node's coroutine scope is not stood in");
    }

    public void G0() {
    }
}
