package unnamed;

/**
 * The payload of one logged code-scanner event.
 */
public final class EventPayloadBuilder {
    public final int kind;
    public ApiResult scanEvent;

    public EventPayloadBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "EventPayload(kind=" + this.kind + ", scanEvent=" + this.scanEvent + ')';
    }
}
