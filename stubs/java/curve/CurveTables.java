// Stand-in for Compose ui-graphics' HLG and PQ transfer functions (a library fragment no job reaches): plain bodies.
package curve;

public final class CurveTables {
    private CurveTables() {}

    public static final double[] firstCurve = new double[0];
    public static final double[] secondCurve = new double[0];

    public static double firstForward(double[] parameters, double value) {
        return value;
    }

    public static double firstInverse(double[] parameters, double value) {
        return value;
    }

    public static double secondForward(double[] parameters, double value) {
        return value;
    }

    public static double secondInverse(double[] parameters, double value) {
        return value;
    }
}
