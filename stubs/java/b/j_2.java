// Stand-in for R8's name of the Context type (narrowed by R8) that androidx.activity's ContextAwareHelper holds.
package b;

public abstract class j_2 extends android.content.Context {
}
