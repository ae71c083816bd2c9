/*
 * Immutable record of one content-capture event (an id, a timestamp, a type and an optional
 * structure) with equality, hashing and a string form built from all four fields.
 */
package app.contentcapture;

import c0.h2_2;

public final class ContentCaptureEvent {
    public final int eventId;
    public final long timestamp;
    public final ContentCaptureEventType eventType;
    public final w0.i_2 structureCompat;

    public ContentCaptureEvent(int eventId, long timestamp, ContentCaptureEventType eventType, w0.i_2 structureCompat) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent other = (ContentCaptureEvent) obj;
        // Id and timestamp compare as primitives and the type by reference, so both events must
        // hold the same type instance.
        return this.eventId == other.eventId
                && this.timestamp == other.timestamp
                && this.eventType == other.eventType
                && q4.j_2.a(this.structureCompat, other.structureCompat);
    }

    @Override
    public final int hashCode() {
        int h = h2_2.c(Integer.hashCode(this.eventId) * 31, 31, this.timestamp);
        // The type is dereferenced without a null check, so hashing requires a non-null eventType.
        int result = (this.eventType.hashCode() + h) * 31;
        
        w0.i_2 structure = this.structureCompat;
        // A null structure adds zero to the hash.
        return result + (structure == null ? 0 : structure.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.eventId + ", timestamp=" + this.timestamp + ", type=" + this.eventType + ", structureCompat=" + this.structureCompat + ")";
    }
}
