package v0;

// The onValueChange of a text field the user cannot edit (the container name, the algorithm and the hash): a no-op.
public final class IgnoredValueChange implements p4.l_2 {
    public final int caseIndex;

    public IgnoredValueChange(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object g(Object value) {
        ((String) value).getClass();
        return kotlin.Unit.INSTANCE;
    }
}
