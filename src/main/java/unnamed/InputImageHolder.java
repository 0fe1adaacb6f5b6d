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
        InputImageHolder imageholder = new InputImageHolder(bitmap);
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int allocationByteCount = bitmap.getAllocationByteCount();

        ScanSession session;

        Class<ImageScanner> t0 = ImageScanner.class;
        synchronized (t0) {

            CacheKey key = new CacheKey();

            Class<ImageScanner> t1 = ImageScanner.class;
            synchronized (t1) {
                LibraryCache cache = ImageScanner.lastKnownIdentity;
                if (cache == null) {
                    cache = new LibraryCache(0);

                    ImageScanner.lastKnownIdentity = cache;
                }

                session = (ScanSession) cache.get(key);
            }

        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        TimingType timingType = TimingType.INPUT_IMAGE_CONSTRUCTION;

        Optional label = session.label;
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        HashMap map = session.lastLoggedAt;
        // Log at most once every 30 seconds per timing type
        if (map.get(timingType) == null || elapsedRealtime2 - ((Long) map.get(timingType)).longValue() > 30000) {

            map.put(timingType, Long.valueOf(elapsedRealtime2));
            ImageEvent imageEvent = new ImageEvent();
            imageEvent.type = EventKind.BITMAP;
            imageEvent.format = ImageFormatKind.BITMAP;
            imageEvent.byteCount = allocationByteCount & 0x7fffffff;
            imageEvent.height = height & 0x7fffffff;
            imageEvent.width = width & 0x7fffffff;
            imageEvent.durationMs = elapsedRealtime & 0x7fffffffffffffffL;
            imageEvent.flags = 0;
            EventPayload eventPayload = new EventPayload(imageEvent);

            RequestSpec spec = new RequestSpec(19);
            spec.payload = eventPayload;
            PairSource pairSource = new PairSource(spec);

            String format;

            if (label.isPresent()) {
                format = (String) label.get();

            } else {
                format = NameFormatter.INSTANCE.format(session.fallbackName);

            }
            Dispatcher.INSTANCE.execute(new ScanTask(session, pairSource, format));
        }

        return imageholder;
    }
}
