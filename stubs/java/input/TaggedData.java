// Stand-in for Compose ui's PointerInputEvent and InternalPointerEvent (R8-merged): the payload they carry.
package input;

public final class TaggedData {
    public final Object payload;

    public TaggedData(int kind, Object payload, TaggedData source) {
        this.payload = payload;
    }
}
