// Stand-in for an unidentified library type a0_2 casts its value to (a type only).
package state;

public interface Transform {
}
