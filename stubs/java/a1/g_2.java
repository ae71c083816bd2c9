// Stand-in for a Compose UI callback type (R8's a1.g_2), a library fragment no job reaches.
package a1;

public interface g_2 {
}
