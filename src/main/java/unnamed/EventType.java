package unnamed;

/**
 * Logged ML Kit event types.
 */
public enum EventType {
    UNKNOWN_EVENT,
    ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE,
    AGGREGATED_ON_DEVICE_TEXT_DETECTION
}
