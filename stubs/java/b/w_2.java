// Stand-in for Compose runtime's ObserverHandle (R8's b.w_2), a library fragment no job reaches: c() disposes it.
package b;

public final class w_2 {
    public w_2(Object observer) {
    }

    public void c() {
    }
}
