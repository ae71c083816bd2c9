// Stand-in for R8's name of kotlin.jvm.internal.FunctionReferenceImpl (javac refuses its raw kotlin.Function beside the
// typed function interface a subclass implements, so it cannot be extended here): constructor only.
package q4;

public abstract class h_2 {
    public h_2(int arity, Class owner, String name, String signature, int flags) {
    }
}
