// Adapter for another of R8's names of kotlin.Unit: INSTANCE is Unit.INSTANCE.
package result;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
