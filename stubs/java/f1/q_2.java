// Stand-in for Compose ui's Measurable (R8's f1.q_2): a type only.
package f1;

public interface q_2 {
}
