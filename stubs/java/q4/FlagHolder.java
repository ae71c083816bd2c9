// Stand-in for R8's name of kotlin.jvm.internal.Ref.BooleanRef (a final class whose field is element): the field is flag.
package q4;

public final class FlagHolder {
    public boolean flag;
}
