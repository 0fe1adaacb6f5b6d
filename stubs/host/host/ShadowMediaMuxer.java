// Stands in for the platform's media muxer (MediaMuxer), done with mp4parser: stop writes an MP4 file of
// the tracks the app added and the samples it wrote to them, and of nothing else. A track's sample
// description is the one its format carries (ShadowMediaExtractor.SAMPLE_ENTRY); its decode times are
// the samples' presentation times in order, each frame shown out of that order getting its offset. With
// no edit list written, a video whose frames are reordered starts as many frames late as that takes.
package host;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.CompositionTimeToSample;
import org.mp4parser.boxes.sampleentry.SampleEntry;
import org.mp4parser.muxer.AbstractTrack;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Sample;
import org.mp4parser.muxer.SampleImpl;
import org.mp4parser.muxer.TrackMetaData;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaMuxer.class)
public class ShadowMediaMuxer {
    record Written(ByteBuffer data, long timeUs, boolean sync) {
    }

    private String path;
    private final List<MediaFormat> formats = new ArrayList<>();
    private final List<List<Written>> written = new ArrayList<>();

    @Implementation
    protected void __constructor__(String path, int format) {
        this.path = path;
    }

    @Implementation
    protected int addTrack(MediaFormat format) {
        formats.add(format);
        written.add(new ArrayList<>());
        return formats.size() - 1;
    }

    @Implementation
    protected void start() {
    }

    @Implementation
    protected void writeSampleData(int track, ByteBuffer data, MediaCodec.BufferInfo info) {
        ByteBuffer copy = ByteBuffer.allocate(info.size).put(data.duplicate().limit(info.offset + info.size).position(info.offset));
        written.get(track).add(new Written(copy.flip(), info.presentationTimeUs, (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0));
    }

    @Implementation
    protected void stop() {
        Movie movie = new Movie();
        try {
            for (int t = 0; t < formats.size(); t++) {
                movie.addTrack(new WrittenTrack(formats.get(t), written.get(t)));
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class WrittenTrack extends AbstractTrack {
        final TrackMetaData metaData = new TrackMetaData();
        final SampleEntry entry;
        final List<Sample> samples = new ArrayList<>();
        final long[] durations;
        final List<CompositionTimeToSample.Entry> offsets = new ArrayList<>();
        final long[] sync;

        WrittenTrack(MediaFormat format, List<Written> written) throws IOException {
            super(format.getString(MediaFormat.KEY_MIME));
            ByteBuffer box = format.getByteBuffer(ShadowMediaExtractor.SAMPLE_ENTRY);
            byte[] bytes = new byte[box.remaining()];
            box.duplicate().get(bytes);
            entry = (SampleEntry) new IsoFile(Channels.newChannel(new ByteArrayInputStream(bytes))).getBoxes().get(0);
            boolean audio = getName().startsWith("audio/");
            metaData.setTimescale(audio ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 90000);
            if (audio) {
                metaData.setVolume(1);
            } else {
                metaData.setWidth(format.getInteger(MediaFormat.KEY_WIDTH));
                metaData.setHeight(format.getInteger(MediaFormat.KEY_HEIGHT));
            }
            int count = written.size();
            long[] times = new long[count];
            long[] keys = new long[count];
            int keyCount = 0;
            for (int i = 0; i < count; i++) {
                times[i] = Math.round(written.get(i).timeUs() * metaData.getTimescale() / 1e6);
                samples.add(new SampleImpl(written.get(i).data(), entry));
                if (written.get(i).sync()) {
                    keys[keyCount++] = i + 1;
                }
            }
            sync = Arrays.copyOf(keys, keyCount);
            long[] decode = times.clone();
            Arrays.sort(decode);
            long shift = 0;
            for (int i = 0; i < count; i++) {
                shift = Math.max(shift, decode[i] - times[i]);
            }
            durations = new long[count];
            for (int i = 0; i < count; i++) {
                durations[i] = i + 1 < count ? decode[i + 1] - decode[i] : i > 0 ? durations[i - 1] : 0;
                offsets.add(new CompositionTimeToSample.Entry(1, (int) (times[i] - decode[i] + shift)));
            }
        }

        @Override
        public List<SampleEntry> getSampleEntries() {
            return List.of(entry);
        }

        @Override
        public long[] getSampleDurations() {
            return durations;
        }

        @Override
        public List<CompositionTimeToSample.Entry> getCompositionTimeEntries() {
            return offsets;
        }

        @Override
        public long[] getSyncSamples() {
            return sync;
        }

        @Override
        public TrackMetaData getTrackMetaData() {
            return metaData;
        }

        @Override
        public String getHandler() {
            return getName().startsWith("audio/") ? "soun" : "vide";
        }

        @Override
        public List<Sample> getSamples() {
            return samples;
        }

        @Override
        public void close() {
        }
    }
}
