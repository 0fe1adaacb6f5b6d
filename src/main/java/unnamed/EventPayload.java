package unnamed;

/**
 * The body of a logging request.
 */
public final class EventPayload {
    public final ImageEvent event;

    public EventPayload(ImageEvent event) {
        this.event = event;
    }
}
