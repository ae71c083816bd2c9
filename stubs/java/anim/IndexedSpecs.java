// Stand-in for animation-core's Animations (one float spec per vector dimension), which a0_2 implements.
package anim;

public interface IndexedSpecs {
    FloatSpec get(int index);
}
