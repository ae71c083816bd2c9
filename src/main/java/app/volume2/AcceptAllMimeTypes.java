package app.volume2;

public final class AcceptAllMimeTypes implements p4.a_2 {
    public final int kind;
    public final c.g_2 launcher;

    public AcceptAllMimeTypes(c.g_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object a() {
        this.launcher.k0(new String[]{"*/*"});
        return kotlin.Unit.INSTANCE;
    }
}
