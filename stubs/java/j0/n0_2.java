// Stands for androidx.compose.material3.ColorScheme (the baseline light scheme): primary (a), onPrimary (b),
// primaryContainer (c), secondaryContainer (h), tertiaryContainer (l), onSurface (q), surfaceVariant (r),
// onSurfaceVariant (s), error (w), errorContainer (y), outline (A).
package j0;

import static f1.h0.d;

public final class n0_2 {
    public final long a = d(0xFF6750A4L), b = d(0xFFFFFFFFL), c = d(0xFFEADDFFL), h = d(0xFFE8DEF8L),
            l = d(0xFFFFD8E4L), q = d(0xFF1D1B20L), r = d(0xFFE7E0ECL), s = d(0xFF49454FL), w = d(0xFFB3261EL),
            y = d(0xFFF9DEDCL), A = d(0xFF79747EL);
}
