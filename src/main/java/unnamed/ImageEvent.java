package unnamed;

/**
 * One logged input image: how it came, its format, size and how long building it took.
 */
public final class ImageEvent {
    public EventKind type;
    public ImageFormatKind format;
    public int byteCount;
    public int height;
    public int width;
    public long durationMs;
    public int flags;
}
