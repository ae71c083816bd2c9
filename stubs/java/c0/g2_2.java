// Stand-in for Compose foundation's TransformedTextFieldState (R8's c0.g2_2): c() is its visual text.
package c0;

public interface g2_2 {
    b0.b_2 c();
}
