// Stand-in for Compose runtime's SaveableStateRegistry (R8's v0.f_2), a library fragment no job reaches.
package v0;

public interface f_2 {
}
