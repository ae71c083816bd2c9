// Stand-in for Compose runtime's Saver (R8's v0.j_2), a library fragment no job reaches.
package v0;

public interface j_2 {
}
