/*
 * Unmounts the volume named by volumeId through VolumeRegistry and wraps the returned value in a
 * c4.Result, run as a two-argument block: e makes a copy bound to the given continuation through
 * l, then calls n on that copy with Unit. Both branches of each switch on mode do the same work.
 */
package app.volume2;

public final class CachedValueLoader extends i4.i_2 implements p4.p_2 {
    public final int mode;
    public final String volumeId;

    public CachedValueLoader(String volumeId, g4.d_2 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.volumeId = volumeId;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        switch (this.mode) {
            case 0:
                return ((CachedValueLoader) l((g4.d_2) continuation, (z4.u_2) scope)).n(kotlin.Unit.INSTANCE);
            default:
                return ((CachedValueLoader) l((g4.d_2) continuation, (z4.u_2) scope)).n(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final g4.d_2 l(g4.d_2 continuation, Object scope) {
        switch (this.mode) {
            case 0:
                return new CachedValueLoader(this.volumeId, continuation, 0);
            default:
                return new CachedValueLoader(this.volumeId, continuation, 1);
        }
    }

    @Override
    public final Object n(Object result) {
        switch (this.mode) {
            case 0: {
                s4.a_2.O(result);
                Object value = app.volume.VolumeRegistry.unmount(this.volumeId);
                return new c4.Result(value);
            }
            default: {
                s4.a_2.O(result);
                Object value = app.volume.VolumeRegistry.unmount(this.volumeId);
                return new c4.Result(value);
            }
        }
    }
}
