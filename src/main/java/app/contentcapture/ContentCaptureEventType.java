/*
 * Enumerates two event kinds, VIEW_APPEAR and VIEW_DISAPPEAR, with no extra state.
 */
package app.contentcapture;

public enum ContentCaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR;

    ContentCaptureEventType() {
    }
}
