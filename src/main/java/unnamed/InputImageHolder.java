/*
 * Wraps a bitmap with its width and height and, through create, reports how long the wrap took.
 * create times the work, fetches a ScanSession from the shared LibraryCache kept in
 * ImageScanner.lastKnownIdentity (made on first use under the ImageScanner.class lock), and
 * dispatches a ScanTask when the session's throttle allows it. That task carries an ImageEvent
 * with the bitmap's byte count, size and duration.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Optional;

public final class InputImageHolder {
    public volatile Bitmap bitmap;
    public final int width;
    public final int height;

    public InputImageHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public static InputImageHolder create(Bitmap bitmap) {
        long startTime = SystemClock.elapsedRealtime();
        InputImageHolder holder = new InputImageHolder(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();

        ScanSession session;

        Class<ImageScanner> outerLock = ImageScanner.class;
        synchronized (outerLock) {

            CacheKey key = new CacheKey();

            Class<ImageScanner> innerLock = ImageScanner.class;
            synchronized (innerLock) {
                LibraryCache cache = ImageScanner.lastKnownIdentity;
                if (cache == null) {
                    cache = new LibraryCache(0);

                    ImageScanner.lastKnownIdentity = cache;
                }

                session = (ScanSession) cache.get(key);
            }

        }
        // Measured after the cache lookup, so the duration covers the constructor, the size reads
        // and any wait for the lock, not construction alone.
        long durationMs = SystemClock.elapsedRealtime() - startTime;
        TimingType timingType = TimingType.INPUT_IMAGE_CONSTRUCTION;

        Optional label = session.label;
        long now = SystemClock.elapsedRealtime();
        HashMap lastLoggedAt = session.lastLoggedAt;
        // Log at most once every 30 seconds per timing type
        if (lastLoggedAt.get(timingType) == null || now - ((Long) lastLoggedAt.get(timingType)).longValue() > 30000) {

            // Stamped before dispatch, so repeats inside the window are skipped: logged at 10000
            // ms, a call at 35000 ms (gap 25000) is skipped and one at 40001 ms (gap 30001) logs;
            // a missing entry always logs.
            lastLoggedAt.put(timingType, Long.valueOf(now));
            ImageEvent imageEvent = new ImageEvent();
            imageEvent.type = EventKind.BITMAP;
            imageEvent.format = ImageFormatKind.BITMAP;
            // Masking clears the sign bit: non-negative values pass unchanged, while for example
            // -1 would become 2147483647.
            imageEvent.byteCount = allocationByteCount & 0x7fffffff;
            imageEvent.height = height & 0x7fffffff;
            imageEvent.width = width & 0x7fffffff;
            imageEvent.durationMs = durationMs & 0x7fffffffffffffffL;
            imageEvent.flags = 0;
            EventPayload eventPayload = new EventPayload(imageEvent);

            RequestSpec spec = new RequestSpec(19);
            spec.payload = eventPayload;
            PairSource pairSource = new PairSource(spec);

            String resolvedLabel;

            // An explicit session label wins; otherwise the session's fallbackName is formatted by
            // NameFormatter.
            if (label.isPresent()) {
                resolvedLabel = (String) label.get();

            } else {
                resolvedLabel = NameFormatter.INSTANCE.format(session.fallbackName);

            }
            Dispatcher.INSTANCE.execute(new ScanTask(session, pairSource, resolvedLabel));
        }

        return holder;
    }
}
