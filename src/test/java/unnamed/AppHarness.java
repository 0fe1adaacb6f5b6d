/*
 * Shared Robolectric base for the bridge tests. launch() gives each test a fresh activity and its
 * AndroidNative bridge, settle() drains queued work, and the script readers pull the page-facing
 * replies out of the scripts the WebView evaluated. A test calls a bridge method, settles, then
 * checks intents or answers; answer() settles by itself. The shadows listed in Config take the
 * place of PDF, media, print and WebView classes so jobs run on the JVM.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.evletra.docscanner.MainActivity;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.RecordingWebView;
import host.ShadowMediaExtractor;
import host.ShadowMediaMetadataRetriever;
import host.ShadowMediaMuxer;
import host.ShadowPdfDocument;
import host.ShadowPdfRenderer;
import host.ShadowPdfRendererPage;
import host.ShadowPrintManager;
import host.StorageProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * Starts MainActivity as the app does and reads what the page receives through the AndroidNative
 * object that the activity registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingWebView.class, ShadowPdfRenderer.class, ShadowPdfRendererPage.class, ShadowPdfDocument.class, ShadowPrintManager.class,
        ShadowMediaExtractor.class, ShadowMediaMuxer.class, ShadowMediaMetadataRetriever.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppHarness {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected WebBridge bridge;

    @Before
    public void launch() {
        // The roots are cleared before the activity is built.
        forgetFileProviderRoots();
        StorageProvider.install();
        // setup() runs create, start, resume and visible, so the WebView and its bridge exist
        // afterwards.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The object registered under AndroidNative on activity.web; the cast fails if it is
        // another type.
        bridge = (WebBridge) shadowOf(activity.web).getJavascriptInterface("AndroidNative");
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, but every test gets new app
     * folders, so the roots of an earlier test must not be reused.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            // get(null) reads the static field, so no FileProvider instance is needed.
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If the field is absent or unreadable, every test fails in launch.
            throw new AssertionError(e);
        }
    }

    /** Runs what the app queued on the main thread and its io executor until both are idle. */
    protected void settle() {
        // Ten rounds let chains settle, for example main-thread work that queues io work that
        // posts back to main; each round drains main, waits for io, then drains main again, so a
        // chain longer than ten hops is left unfinished.
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Waiting on an empty task blocks until ioExecutor reaches it.
                activity.ioExecutor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The bitmap encoded as a PNG. */
    protected static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Every script the app evaluated on the page, in order. */
    protected List<String> scripts() {
        // The shadow records each evaluated script, and the list is copied so later scripts leave
        // the result unchanged.
        RecordingWebView web = Shadow.extract(activity.web);
        return new ArrayList<>(web.scripts);
    }

    /** The JSON text the page's window.__snapdocResolve received last for id, or null when none. */
    protected String answerText(String id) throws Exception {
        String found = null;
        for (String script : scripts()) {
            int start = script.indexOf("window.__snapdocResolve(");
            if (start >= 0) {
                // start + 24 skips the 24-character call prefix with its opening parenthesis, and
                // length - 1 drops the final parenthesis, which must end the script, so the call's
                // arguments parse as a JSON array of id and answer.
                JSONArray args = new JSONArray("[" + script.substring(start + 24, script.length() - 1) + "]");
                if (args.getString(0).equals(id)) {
                    // Later matches overwrite earlier ones, so the last answer wins; a JSON null
                    // answer comes back as the text null.
                    found = args.getString(1);
                }
            }
        }
        return found;
    }

    /** The object the page received for id; fails when it received nothing or null. */
    protected JSONObject answer(String id) throws Exception {
        settle();
        String text = answerText(id);
        // Both no answer and an answered null fail here, so tests expecting null use answerText.
        if (text == null || text.equals("null")) {
            throw new AssertionError("no answer for " + id + ": " + text);
        }
        return new JSONObject(text);
    }
}
