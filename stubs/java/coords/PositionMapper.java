// Stand-in for Compose ui's PositionCalculator: screenToLocal is mapPosition.
package coords;

public interface PositionMapper {
    long mapPosition(long position);
}
