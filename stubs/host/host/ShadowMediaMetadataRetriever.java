// Stands in for the platform's media metadata reader (MediaMetadataRetriever), done with mp4parser on
// MP4 files: it answers the file's duration in milliseconds (key 9, from the movie header) and its
// video track's width (18) and height (19).
package host;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.channels.Channels;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieBox;
import org.mp4parser.boxes.iso14496.part12.TrackBox;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaMetadataRetriever.class)
public class ShadowMediaMetadataRetriever {
    private MovieBox movie;

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        try {
            movie = new IsoFile(Channels.newChannel(new ByteArrayInputStream(ShadowMediaExtractor.read(context, uri)))).getMovieBox();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Implementation
    protected String extractMetadata(int keyCode) {
        TrackBox video = null;
        for (TrackBox track : movie.getBoxes(TrackBox.class)) {
            if (track.getMediaBox().getHandlerBox().getHandlerType().equals("vide")) {
                video = track;
                break;
            }
        }
        switch (keyCode) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(movie.getMovieHeaderBox().getDuration() * 1000 / movie.getMovieHeaderBox().getTimescale());
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return video == null ? null : String.valueOf((int) video.getTrackHeaderBox().getWidth());
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return video == null ? null : String.valueOf((int) video.getTrackHeaderBox().getHeight());
            default:
                return null;
        }
    }
}
