// Stand-in for Compose ui's ContentDrawScope (R8's v1.i0_2): a() is drawContent.
package v1;

public interface i0_2 {
    void a();
}
