// Stand-in for Compose ui's coreshims.ViewStructureCompat (R8's w0.i_2), a library fragment no job reaches: a type only.
package w0;

public final class i_2 {
}
