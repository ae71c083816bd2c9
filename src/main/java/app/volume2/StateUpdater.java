package app.volume2;

public final class StateUpdater implements p4.l_2 {
    public final int kind;
    public final m0.f1_2 state;

    public StateUpdater(m0.f1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Boolean isChecked = (Boolean) obj;
                    isChecked.getClass();
                    state.setValue(isChecked);
                    break;
                }
            case 1:
                {
                    String query = (String) obj;
                    query.getClass();
                    state.setValue(query);
                    break;
                }
            case 2:
                {
                    // Accepts only digit input.
                    String size = (String) obj;
                    size.getClass();
                    if (size.length() != 0) {
                        for (int i = 0; i < size.length(); i++) {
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
                    String containerPassword = (String) obj;
                    containerPassword.getClass();
                    state.setValue(containerPassword);
                    break;
                }
            case 4:
                {
                    Integer integer = (Integer) obj;
                    integer.intValue();
                    state.setValue(integer);
                    break;
                }
            case 5:
                {
                    String path = (String) obj;
                    path.getClass();
                    state.setValue(path);
                    break;
                }
            case 6:
                {
                    Boolean it = (Boolean) obj;
                    it.getClass();
                    state.setValue(it);
                    break;
                }
            case 7:
                {
                    Boolean bool = (Boolean) obj;
                    bool.booleanValue();
                    state.setValue(bool);
                    break;
                }
            case 8:
                {
                    // Accepts only digit input.
                    String text = (String) obj;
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
                state.setValue((String) obj);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
