// Stand-in for an R8-named Compose material3 type (q.a_2) that ComposeLambda's kinds 4 to 6 pass on: a type only.
package q;

public final class a_2 {
}
