// Adapter for R8's name of kotlin.Unit: a is Unit.INSTANCE.
package c4;

public final class m_2 {
    private m_2() {}

    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
