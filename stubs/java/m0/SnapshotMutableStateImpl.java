// Stands for androidx.compose.runtime.SnapshotMutableStateImpl: a value that, when written with a different value,
// has its host compose again.
package m0;

import compose.host.ComposeHost;

import java.util.Objects;

/**
 * Unlike Compose, keeps one volatile value with no snapshots; a write unequal by equals calls
 * host.invalidate.
 */
final class SnapshotMutableStateImpl implements f1_2<Object> {
    private final ComposeHost host;
    private volatile Object value;

    SnapshotMutableStateImpl(ComposeHost host, Object value) {
        this.host = host;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        Object old = this.value;
        this.value = value;
        if (!Objects.equals(old, value) && host != null) {
            host.invalidate();
        }
    }

    @Override
    public Object component1() {
        return value;
    }

    @Override
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
        return newValue -> {
            setValue(newValue);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
