// Stands for an R8 class that merged library members: s is Icons.Filled.KeyboardArrowDown, p Icons.Filled.Folder,
// g the CheckCircle icon's cache, i kotlin.comparisons.compareValues.
package a;

public final class a_2 {
    private a_2() {}

    public static k1.e_2 g;

    public static k1.e_2 s() {
        return new k1.e_2("Filled.KeyboardArrowDown");
    }

    public static k1.e_2 p() {
        return new k1.e_2("Filled.Folder");
    }

    public static int i(Comparable<?> first, Comparable<?> second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
