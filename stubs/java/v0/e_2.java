// Stand-in for Compose foundation's LazySaveableStateHolder (R8's v0.e_2): f is its parent registry, h its Saver
// (unused headless).
package v0;

public class e_2 {
    public static final Object h = new Object();

    public f_2 f;
}
