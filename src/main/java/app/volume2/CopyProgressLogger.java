package app.volume2;

import com.solbelio.app.CopyService;

import c4.Unit;

import p4.l_2;

public final class CopyProgressLogger implements l_2 {
    public final int mode;
    public final CopyProgressLambda logger;
    public final d2.a_2 source;

    public CopyProgressLogger(CopyProgressLambda logger, d2.a_2 source, int mode) {
        this.mode = mode;
        this.logger = logger;
        this.source = source;
    }

    @Override
    public final Object g(Object p1) {
        int currentMode = this.mode;
        Unit unit = Unit.a;
        switch (currentMode) {
            case 0: {
                long bytesRead = (Long) p1;
                c5.h0 copyServiceCompanion = CopyService.l;
                if (bytesRead % (long)(10 * 1024 * 1024) == 0L) {
                    this.logger.g("Copying " + this.source.f() + ": " + bytesRead / (long)(1024 * 1024) + "MB");
                }

                return unit;
            }
            default: {
                long bytesRead = (Long) p1;
                c5.h0 copyServiceCompanion = CopyService.l;
                if (bytesRead % (long)(10 * 1024 * 1024) == 0L) {
                    this.logger.g("Copying " + this.source.f() + ": " + bytesRead / (long)(1024 * 1024) + "MB");
                }

                return unit;
            }
        }
    }
}
