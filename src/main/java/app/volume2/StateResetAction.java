/*
 * Zero-argument callback that applies one fixed write, chosen by kind, to a single observable
 * state and returns Unit. Kinds 3, 5, 6, 9 and 10 set TRUE, and 1, 4 and 7 set FALSE. Kinds 2 and
 * 12 flip a Boolean, and kinds 8, 11, 13, 15 and 17 set Integers 0 to 4. Kind 0 steps a File path
 * up a level, kind 14 and the default step a String path up, and kind 16 empties a String.
 */
package app.volume2;

import java.io.File;

public final class StateResetAction implements p4.a_2 {
    public final int kind;
    public final m0.f1_2 state;

    public StateResetAction(m0.f1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    m0.f1_2 state = this.state;
                    // At a root, getParentFile returns null and getClass throws
                    // NullPointerException, so the state keeps its old File instead of being set
                    // to null.
                    File parentFile = ((File) state.getValue()).getParentFile();
                    parentFile.getClass();
                    state.setValue(parentFile);
                    break;
                }
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                {
                    m0.f1_2 state = this.state;
                    // Reads then writes the same state, so a null or non-Boolean value throws
                    // before anything is written.
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 3:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.TRUE);
                break;
            case 6:
                this.state.setValue(Boolean.TRUE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                {
                    // Kinds 8, 11, 13, 15 and 17 set 0, 1, 2, 3 and 4 respectively, boxed as
                    // Integer.
                    Integer integer = 0;
                    this.state.setValue(integer);
                    break;
                }
            case 9:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
                this.state.setValue(Boolean.TRUE);
                break;
            case 11:
                {
                    Integer integer = 1;
                    this.state.setValue(integer);
                    break;
                }
            case 12:
                {
                    m0.f1_2 state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    break;
                }
            case 13:
                {
                    Integer integer = 2;
                    this.state.setValue(integer);
                    break;
                }
            case 14:
                {
                    // Moves to the parent path, falling back to the root.
                    m0.f1_2 state = this.state;
                    String value = (String) state.getValue();
                    // The string state must be non-null; whatever r0 returns, an empty result is
                    // replaced by "/", so this branch never leaves the state empty.
                    String path = y4.f_2.r0(value, '/', value);
                    state.setValue(path.length() == 0 ? "/" : path);
                    break;
                }
            case 15:
                {
                    Integer integer = 3;
                    this.state.setValue(integer);
                    break;
                }
            case 16:
                this.state.setValue("");
                break;
            case 17:
                {
                    Integer integer = 4;
                    this.state.setValue(integer);
                    break;
                }
            default:
                {
                    m0.f1_2 state = this.state;
                    String value = (String) state.getValue();
                    String path = y4.f_2.r0(value, '/', value);
                    state.setValue(path.length() == 0 ? "/" : path);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
