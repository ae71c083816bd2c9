// Stand-in for a Compose foundation text-selection state (R8's g0.s0_2), a library fragment no job reaches.
package g0;

public class s0_2 {
}
