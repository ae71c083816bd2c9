// Stands for androidx.compose.material3.Typography: headlineMedium (e), titleMedium (h), titleSmall (i),
// bodyMedium (k), bodySmall (l), labelMedium (n), labelSmall (o).
package j0;

public final class t3_2 {
    public final f2.p0_2 e = new f2.p0_2(0L), h = new f2.p0_2(0L), i = new f2.p0_2(0L), k = new f2.p0_2(0L),
            l = new f2.p0_2(0L), n = new f2.p0_2(0L), o = new f2.p0_2(0L);
}
