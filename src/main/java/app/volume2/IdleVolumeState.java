package app.volume2;

public final class IdleVolumeState extends CopyState {
    /**
     * Shared instance, so callers can reuse one object instead of constructing new ones.
     */
    public static final IdleVolumeState INSTANCE = new IdleVolumeState();

    public IdleVolumeState() {
    }
}
