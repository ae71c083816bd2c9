// Adapter for R8's name of kotlin.ranges.IntProgression: the same progression, with its bounds and step as fields.
package progressions;

import kotlin.ranges.IntProgression;

public final class SteppedRange extends IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public SteppedRange(IntProgression progression) {
        super(progression.getFirst(), progression.getLast(), progression.getStep());
        this.first = getFirst();
        this.last = getLast();
        this.step = getStep();
    }
}
