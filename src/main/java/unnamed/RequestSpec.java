/*
 * Pairs a fixed event code with a payload that is set after construction.
 */
package unnamed;

/**
 * A logging request: the event code and its payload.
 */
public final class RequestSpec {
    public final int code;
    public EventPayload payload;

    public RequestSpec(int code) {
        this.code = code;
    }
}
