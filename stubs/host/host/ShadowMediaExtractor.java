// Stands in for the platform's media extractor (MediaExtractor), done with mp4parser on MP4 files: it
// reads the file's real tracks. Each track's format holds its mime type, video size or audio sample rate
// and channels, duration, and the track's sample description as the file has it (key SAMPLE_ENTRY),
// which ShadowMediaMuxer writes again. The selected tracks' samples come in decode order with their
// presentation time, track and sync flag.
package host;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.mp4parser.PropertyBoxParserImpl;
import org.mp4parser.boxes.iso14496.part12.CompositionTimeToSample;
import org.mp4parser.boxes.sampleentry.AudioSampleEntry;
import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.boxes.sampleentry.VisualSampleEntry;
import org.mp4parser.muxer.InMemRandomAccessSourceImpl;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaExtractor.class)
public class ShadowMediaExtractor {
    /** The format key of the track's sample description box, as bytes. */
    public static final String SAMPLE_ENTRY = "mp4-sample-entry";
    private static final Map<String, String> CODECS = Map.of("avc1", "avc", "mp4a", "mp4a-latm");

    record Sample(int track, int index, long decodeUs, long timeUs, boolean sync) {
    }

    private final List<Track> tracks = new ArrayList<>();
    private final List<MediaFormat> formats = new ArrayList<>();
    private final List<Sample> samples = new ArrayList<>();
    private final Set<Integer> selected = new HashSet<>();
    private int cursor;

    /** The bytes of the file at uri, ready for mp4parser to read. */
    static byte[] read(Context context, Uri uri) throws IOException {
        // mp4parser looks its box table up through the system class loader, which exec:java leaves without it.
        if (PropertyBoxParserImpl.BOX_MAP_CACHE == null) {
            Properties boxes = new Properties();
            try (InputStream table = PropertyBoxParserImpl.class.getResourceAsStream("/isoparser2-default.properties")) {
                boxes.load(table);
            }
            PropertyBoxParserImpl.BOX_MAP_CACHE = boxes;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        byte[] bytes = read(context, uri);
        tracks.addAll(MovieCreator.build(Channels.newChannel(new ByteArrayInputStream(bytes)), new InMemRandomAccessSourceImpl(bytes), uri.toString()).getTracks());
        for (int t = 0; t < tracks.size(); t++) {
            Track track = tracks.get(t);
            long timescale = track.getTrackMetaData().getTimescale();
            SampleEntry entry = track.getSampleEntries().get(0);
            String kind = track.getHandler().equals("soun") ? "audio/" : track.getHandler().equals("vide") ? "video/" : "application/";
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, kind + CODECS.getOrDefault(entry.getType(), entry.getType()));
            format.setLong(MediaFormat.KEY_DURATION, track.getDuration() * 1000000 / timescale);
            if (entry instanceof VisualSampleEntry visual) {
                format.setInteger(MediaFormat.KEY_WIDTH, visual.getWidth());
                format.setInteger(MediaFormat.KEY_HEIGHT, visual.getHeight());
            } else if (entry instanceof AudioSampleEntry audio) {
                format.setInteger(MediaFormat.KEY_SAMPLE_RATE, (int) audio.getSampleRate());
                format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, audio.getChannelCount());
            }
            ByteArrayOutputStream box = new ByteArrayOutputStream();
            entry.getBox(Channels.newChannel(box));
            format.setByteBuffer(SAMPLE_ENTRY, ByteBuffer.wrap(box.toByteArray()));
            formats.add(format);

            long[] durations = track.getSampleDurations();
            long[] offsets = new long[durations.length];
            if (track.getCompositionTimeEntries() != null) {
                int i = 0;
                for (CompositionTimeToSample.Entry run : track.getCompositionTimeEntries()) {
                    for (int n = 0; n < run.getCount() && i < offsets.length; n++) {
                        offsets[i++] = run.getOffset();
                    }
                }
            }
            long[] sync = track.getSyncSamples();
            long decode = 0;
            for (int i = 0; i < durations.length; i++) {
                samples.add(new Sample(t, i, decode * 1000000 / timescale, (decode + offsets[i]) * 1000000 / timescale,
                        sync == null || Arrays.binarySearch(sync, i + 1) >= 0));
                decode += durations[i];
            }
        }
        samples.sort(Comparator.comparingLong(Sample::decodeUs).thenComparingInt(Sample::track));
    }

    @Implementation
    protected int getTrackCount() {
        return formats.size();
    }

    @Implementation
    protected MediaFormat getTrackFormat(int index) {
        return formats.get(index);
    }

    @Implementation
    protected void selectTrack(int index) {
        selected.add(index);
    }

    /** The current sample of a selected track, or null past the last one. */
    private Sample current() {
        while (cursor < samples.size() && !selected.contains(samples.get(cursor).track())) {
            cursor++;
        }
        return cursor < samples.size() ? samples.get(cursor) : null;
    }

    @Implementation
    protected int readSampleData(ByteBuffer buffer, int offset) {
        Sample sample = current();
        if (sample == null) {
            return -1;
        }
        ByteBuffer data = tracks.get(sample.track()).getSamples().get(sample.index()).asByteBuffer();
        int size = data.remaining();
        buffer.clear();
        buffer.position(offset);
        buffer.put(data);
        buffer.limit(offset + size).position(offset);
        return size;
    }

    @Implementation
    protected int getSampleTrackIndex() {
        Sample sample = current();
        return sample == null ? -1 : sample.track();
    }

    @Implementation
    protected long getSampleTime() {
        Sample sample = current();
        return sample == null ? -1 : sample.timeUs();
    }

    @Implementation
    protected int getSampleFlags() {
        Sample sample = current();
        return sample == null ? -1 : sample.sync() ? MediaExtractor.SAMPLE_FLAG_SYNC : 0;
    }

    @Implementation
    protected boolean advance() {
        if (current() == null) {
            return false;
        }
        cursor++;
        return current() != null;
    }
}
