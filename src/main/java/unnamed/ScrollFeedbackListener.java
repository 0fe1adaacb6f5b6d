package unnamed;

/**
 * Receives scroll progress and scroll limits, for feedback such as haptics.
 */
public interface ScrollFeedbackListener {
    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
}
