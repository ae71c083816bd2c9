// Stand-in for R8's name of kotlin.jvm.internal.Ref.FloatRef (final, so not extended): d is its element.
package q4;

public final class q_2 {
    public float d;
}
