package v0;

// The onValueChange of a text field the user cannot edit (the container name, the algorithm and the hash): a no-op.
public final class k_2 implements p4.l_2 {
    public final int caseIndex;

    public k_2(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object g(Object obj) {
        ((String) obj).getClass();
        return kotlin.Unit.INSTANCE;
    }
}
