/*
 * One-argument setter that writes its argument into a single observable state, with kind choosing
 * the expected type: Boolean for 0, 6 and 7, Integer for 4, String for the rest. Most kinds first
 * check for null through getClass or unboxing, which throws NullPointerException. Kinds 2 and 8
 * also drop any text containing a non-digit. The default writes the cast String without that
 * check.
 */
package app.volume2;

public final class StateUpdater implements p4.l_2 {
    public final int kind;
    public final m0.f1_2 state;

    public StateUpdater(m0.f1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object g(Object value) {
        switch (this.kind) {
            case 0:
                {
                    Boolean isChecked = (Boolean) value;
                    isChecked.getClass();
                    state.setValue(isChecked);
                    break;
                }
            case 1:
                {
                    String query = (String) value;
                    query.getClass();
                    state.setValue(query);
                    break;
                }
            case 2:
                {
                    // Accepts only digit input.
                    String size = (String) value;
                    size.getClass();
                    // Empty text passes, so the field can be cleared; for "12a" the loop reaches
                    // 'a' and returns before setValue, leaving the old value.
                    if (size.length() != 0) {
                        for (int i = 0; i < size.length(); i++) {
                            // Character.isDigit also accepts Unicode digits outside 0-9, such as
                            // Arabic-Indic ones.
                            if (!Character.isDigit(size.charAt(i))) {
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                    }
                    state.setValue(size);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    String containerPassword = (String) value;
                    containerPassword.getClass();
                    state.setValue(containerPassword);
                    break;
                }
            case 4:
                {
                    Integer integer = (Integer) value;
                    // Unboxing throws NullPointerException on null, which is the only check this
                    // kind makes.
                    integer.intValue();
                    state.setValue(integer);
                    break;
                }
            case 5:
                {
                    String path = (String) value;
                    path.getClass();
                    state.setValue(path);
                    break;
                }
            case 6:
                {
                    Boolean it = (Boolean) value;
                    it.getClass();
                    state.setValue(it);
                    break;
                }
            case 7:
                {
                    Boolean bool = (Boolean) value;
                    bool.booleanValue();
                    state.setValue(bool);
                    break;
                }
            case 8:
                {
                    // Accepts only digit input.
                    String text = (String) value;
                    // Same digit-only rule as kind 2, with the same empty-text case.
                    text.getClass();
                    if (text.length() != 0) {
                        for (int i = 0; i < text.length(); i++) {
                            if (!Character.isDigit(text.charAt(i))) {
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                    }
                    state.setValue(text);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                // The argument goes to setValue without the null check the other kinds make.
                state.setValue((String) value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
