/*
 * Builds a JSON array describing each picked uri and registers a fresh "src" token for each
 * readable one in the activity's sourceUris map. It then posts the array, with the original uri
 * list, to the UI thread as DocumentTask type 3. The activity's tokenCounter and sourceUris are
 * shared with other pick paths and are changed here on the calling thread. mimeOf and describe are
 * also usable on their own, and run calls them in that order for each uri.
 */
package unnamed;

import android.net.Uri;

import com.evletra.docscanner.MainActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes several picked files off the UI thread and gives each readable one a "src" token:
 * kind 0 any files, 1 picked images, 2 scanned pages. Unreadable files are skipped and counted
 * by the result step (DocumentTask type 3).
 */
public final class ScanBatchTask implements Runnable {
    public final List uris;
    public final MainActivity activity;
    public final String callbackId;
    public final int kind;

    public ScanBatchTask(List uris, MainActivity activity, String callbackId, int kind) {
        this.uris = uris;
        this.activity = activity;
        this.callbackId = callbackId;
        this.kind = kind;
    }

    /**
     * The provider's type; without one, kind 0 guesses from the display name and the image kinds
     * take image/jpeg.
     */
    public static String mimeOf(MainActivity activity, Uri uri, int kind) {
        // ContentResolver.getType returns null when the provider reports no type, so a fallback is
        // chosen by kind.
        String mime = activity.getContentResolver().getType(uri);
        if (mime == null) {
            mime = kind == 0 ? MainActivity.guessMimeType(activity.resolveDisplayName(uri)) : "image/jpeg";
        }
        return mime;
    }

    /** The file's info by type (PDF, image, video or audio), or null when it cannot be read. */
    public static JSONObject describe(MainActivity activity, Uri uri, String mime) {
        // PDF needs an exact match, while the other types match by prefix. Any other type, such as
        // text/plain, yields null, and that item is skipped.
        if (mime.equals("application/pdf")) {
            return PdfRenderUtils.getPdfInfo(activity, uri);
        }
        if (mime.startsWith("image/")) {
            return ImageUtils.getImageInfo(activity, uri);
        }
        if (mime.startsWith("video/") || mime.startsWith("audio/")) {
            return ImageUtils.getVideoInfo(activity, uri);
        }
        return null;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        JSONArray items = new JSONArray();
        try {
            for (Object item : this.uris) {
                Uri uri = (Uri) item;
                String mime = mimeOf(mainActivity, uri, this.kind);
                JSONObject info = describe(mainActivity, uri, mime);
                // Skipped items take no token, so the counter advances only for readable files.
                // For example, three uris with the middle one unreadable use up two numbers.
                if (info == null) {
                    continue;
                }
                // The same counter as single picks, so tokens stay unique across both.
                int tokenNumber = mainActivity.tokenCounter + 1;
                mainActivity.tokenCounter = tokenNumber;
                String token = ReflectUtils.createToken(tokenNumber, "src");
                mainActivity.sourceUris.put(token, uri);
                // JSONObject.put returns the same object, so token, name and mime are added to the
                // info, and the items are appended in pick order.
                items.put(info.put("token", token).put("name", mainActivity.resolveDisplayName(uri)).put("mime", mime));
            }
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked; this ends the run without
            // posting anything to the UI thread.
            throw new IllegalStateException(e);
        }
        // The full uri list goes along with the items, which may be shorter when files were
        // skipped.
        mainActivity.runOnUiThread(new DocumentTask(items, mainActivity, this.callbackId, this.uris, 3));
    }
}
