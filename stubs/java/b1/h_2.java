// Stand-in for a Compose UI callback type (R8's b1.h_2), a library fragment no job reaches.
package b1;

public interface h_2 {
}
