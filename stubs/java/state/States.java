// Adapter for the Compose runtime's mutableStateOf: newState hands on to it.
package state;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class States {
    private States() {}

    public static MutableValue newState(boolean value) {
        MutableState<Object> state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
        // Hands back a forwarding wrapper rather than the snapshot state object that
        // mutableStateOf itself returns.
        return new MutableValue() {
            @Override
            public Object getValue() {
                return state.getValue();
            }

            @Override
            public void setValue(Object newValue) {
                state.setValue(newValue);
            }

            @Override
            public Object component1() {
                return state.component1();
            }

            @Override
            public Function1<Object, Unit> component2() {
                return state.component2();
            }
        };
    }
}
