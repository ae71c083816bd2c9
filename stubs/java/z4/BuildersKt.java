// Adapter: another of R8's names of kotlinx.coroutines.BuildersKt; its members are z4.w_2's.
package z4;

public final class BuildersKt extends w_2 {
    private BuildersKt() {}
}
