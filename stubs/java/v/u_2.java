// Stand-in for Compose foundation's LazyLayoutMeasureScopeImpl (R8's v.u_2): constructor only.
package v;

public final class u_2 {
    public u_2(q_2 itemContentFactory, t1.g1_2 subcomposeMeasureScope) {
    }
}
