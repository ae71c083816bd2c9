// Stand-in for a Compose foundation drag callback type (R8's r.b0_2), a library fragment no job reaches.
package r;

public interface b0_2 {
}
