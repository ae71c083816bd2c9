/*
 * Turns byte counts reported during a copy into log lines, passing a message to logger.g only when
 * the count is a whole multiple of 10 MiB. Both mode branches run the same code, so mode has no
 * effect on the output.
 */
package app.volume2;

import com.solbelio.app.CopyService;

import kotlin.Unit;

import p4.l_2;

public final class CopyProgressLogger implements l_2 {
    public final int mode;
    public final CopyProgressLambda logger;
    public final app.progress.CopyProgress source;

    public CopyProgressLogger(CopyProgressLambda logger, app.progress.CopyProgress source, int mode) {
        this.mode = mode;
        this.logger = logger;
        this.source = source;
    }

    @Override
    public final Object g(Object p1) {
        int currentMode = this.mode;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (currentMode) {
            case 0: {
                long bytesRead = (Long) p1;
                CopyService.Companion copyServiceCompanion = CopyService.Companion;
                // 10 * 1024 * 1024 = 10485760. A count of 20971520 logs "20MB", 15728640 logs
                // nothing, and a count of 0 also passes the test and logs "0MB".
                if (bytesRead % (long)(10 * 1024 * 1024) == 0L) {
                    this.logger.g("Copying " + this.source.progressText() + ": " + bytesRead / (long)(1024 * 1024) + "MB");
                }

                return unit;
            }
            default: {
                long bytesRead = (Long) p1;
                CopyService.Companion copyServiceCompanion = CopyService.Companion;
                if (bytesRead % (long)(10 * 1024 * 1024) == 0L) {
                    this.logger.g("Copying " + this.source.progressText() + ": " + bytesRead / (long)(1024 * 1024) + "MB");
                }

                return unit;
            }
        }
    }
}
