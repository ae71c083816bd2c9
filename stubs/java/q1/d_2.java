// Stand-in for an R8-named Compose type (q1.d_2) that ComposeLambda's kind 7 hands to k1.v_2.h: a type only.
package q1;

public interface d_2 {
}
