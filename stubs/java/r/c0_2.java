// Stand-in for a Compose foundation drag callback type (R8's r.c0_2), a library fragment no job reaches.
package r;

public interface c0_2 {
}
