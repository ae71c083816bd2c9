/*
 * Runs one of three actions when a() is called, chosen by kind. Kinds 0 and 1 read the six
 * constructor values as a coroutine scope and five states, and pass an UnmountCoroutine or a
 * StateRefreshCoroutine to BuildersKt.n. Any other kind stores a new saver, registry, key, value
 * and inputs on a v0.a_2 holder. When the registry or key changed and the holder has an entry, it
 * also calls F on that entry, clears it and calls holder.a().
 */
package app.volume2;

import androidx.compose.runtime.MutableState;

import z4.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MultiStepTask implements p4.a_2 {
    /**
     * Each branch casts first through sixth to its own types, so the order of arguments at
     * construction must match the chosen kind.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public MultiStepTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState containerUriState = (MutableState) second;
                MutableState mountedState = (MutableState) third;
                MutableState mountedInfoState = (MutableState) fourth;
                MutableState statusState = (MutableState) fifth;
                MutableState statusColorState = (MutableState) sixth;
                BuildersKt.n(scope, null, new c0.UnmountCoroutine(containerUriState, mountedState, mountedInfoState, statusState, statusColorState, null, 8), 3);
                break;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) first;
                MutableState selectedVolumeState = (MutableState) second;
                MutableState volumesState = (MutableState) third;
                MutableState volumeInfoState = (MutableState) fourth;
                MutableState statusState = (MutableState) fifth;
                MutableState statusColorState = (MutableState) sixth;
                BuildersKt.n(scope, null, new StateRefreshCoroutine(selectedVolumeState, volumesState, volumeInfoState, statusState, statusColorState, null), 3);
                break;
            }
            default: {
                v0.a_2 holder = (v0.a_2) first;
                v0.j_2 saver = (v0.j_2) second;
                v0.f_2 registry = (v0.f_2) third;
                String key = (String) fourth;
                Object[] inputs = (Object[]) sixth;
                v0.f_2 currentRegistry = holder.e;
                // changed starts at 1 and keeps that value when the key differs; when the key
                // matches it takes registryChanged. Example: same registry with a new key gives 1,
                // a new registry with the same key gives 1, and both unchanged gives 0.
                int changed = 1;
                int registryChanged;
                // This is an identity comparison, so an equal but distinct registry object still
                // counts as changed.
                if (currentRegistry != registry) {
                    holder.e = registry;
                    registryChanged = 1;
                } else {
                    registryChanged = 0;
                }
                if (!q4.j_2.a(holder.f, key)) {
                    holder.f = key;
                } else {
                    changed = registryChanged;
                }
                // Saver, value and inputs are replaced on every call whether or not anything
                // changed, and fifth is stored without a cast.
                holder.d = saver;
                holder.g = fifth;
                holder.h = inputs;
                // When holder.i is null, the new registry and key are only stored, even if they
                // changed.
                f2.k0_2 entry = holder.i;
                // Re-register when the registry or key changed
                if (entry != null && changed != 0) {
                    entry.F();
                    holder.i = null;
                    holder.a();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
