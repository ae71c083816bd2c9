// Stand-in for an unidentified Compose draw type (perhaps CanvasDrawScope.DrawParams): a parameter type only in a0_2.
package canvas;

public final class DrawParams {
}
