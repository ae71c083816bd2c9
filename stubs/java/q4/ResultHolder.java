// Stand-in for R8's name of kotlin.jvm.internal.Ref.ObjectRef (a final class whose field is element): the field is value.
package q4;

public final class ResultHolder {
    public Object value;
}
