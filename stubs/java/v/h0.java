// Stand-in for Compose foundation's LazySaveableStateHolderProvider state (R8's v.h0): e holds the state holder.
package v;

public class h0 {
    public m0.f1_2 e;
}
