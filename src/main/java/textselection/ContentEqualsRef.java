/*
 * Function reference of arity two whose e casts its arguments to b0.b_2 and CharSequence, then
 * returns y4.m_2.T applied to the value's d field and the sequence.
 */
package textselection;

public final class ContentEqualsRef extends q4.h_2 implements p4.p_2 {
    public ContentEqualsRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        b0.b_2 value = (b0.b_2) obj;
        CharSequence charSequence = (CharSequence) obj2;
        return y4.m_2.T(value.d, charSequence);
    }

    public static final ContentEqualsRef INSTANCE = new ContentEqualsRef(2, b0.b_2.class, "contentEquals", "contentEquals(Ljava/lang/CharSequence;)Z", 0);
}
