package unnamed;

/**
 * Why a document scan could not start, as the scanner client logs it.
 */
public enum ErrorCode {
    LOW_MEMORY,
    GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD,
    UNKNOWN_ERROR
}
