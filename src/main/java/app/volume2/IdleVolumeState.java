package app.volume2;

public final class IdleVolumeState extends VolumeState {
    public static final IdleVolumeState INSTANCE = new IdleVolumeState();

    public IdleVolumeState() {
    }
}
