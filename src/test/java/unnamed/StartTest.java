/*
 * Covers MainActivity's start-up: which screen URL the WebView loads from the intent, the stored
 * start screen and saved state, and how the web client serves asset URLs. It also covers back
 * navigation, the crash log round trip, the delayed reveal that pushes insets to the page, and the
 * escaping in resolvePromise. start builds a second activity next to the harness one, so checks on
 * it read that activity's own WebView. Any screen value that is not accepted falls back to
 * screens/splash.html.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebResourceResponse;

import com.evletra.docscanner.MainActivity;
import com.evletra.docscanner.ShellApp;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.ConsoleSession;
import host.RecordingWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: first screen, served pages, intents, saved state, back, crash log, reveal and promises. */
public class StartTest extends AppHarness {
    /**
     * This is the default host of the WebView asset loader. Only URLs under it are served, and a
     * URL on another host gets no response, as the example.com check shows.
     */
    private static final String BASE = "https://appassets.androidplatform.net/assets/web/";

    /** Starts another MainActivity with this intent (null: the launcher's) and state. */
    private ActivityController<MainActivity> start(Intent intent, Bundle state) {
        // A null intent gives Robolectric's default launch intent. A non-null state goes through
        // setup(Bundle), which restores instance state as a recreation would.
        ActivityController<MainActivity> other = intent == null ? Robolectric.buildActivity(MainActivity.class)
                : Robolectric.buildActivity(MainActivity.class, intent);
        return state == null ? other.setup() : other.setup(state);
    }

    private static Intent screen(String value) {
        // snapdoc.screen is the extra from which the first screen is taken.
        return new Intent(Intent.ACTION_MAIN).putExtra("snapdoc.screen", value);
    }

    private static String loaded(MainActivity started) {
        return shadowOf(started.web).getLastLoadedUrl();
    }

    /** Loads a screen through onNewIntent, with the history entries a real WebView keeps. */
    private void visitHome() {
        // Robolectric's WebView keeps no history of its own, so the splash URL and then home are
        // pushed by hand; the back test relies on these two entries.
        shadowOf(activity.web).pushEntryToHistory(loaded(activity));
        controller.newIntent(screen("home.html"));
        shadowOf(activity.web).pushEntryToHistory(loaded(activity));
    }

    private WebResourceResponse serve(String url) {
        return shadowOf(activity.web).getWebViewClient().shouldInterceptRequest(activity.web, ConsoleSession.request(url));
    }

    @Test
    public void launchLoadsSplashAndTheWebClientServesIt() throws Exception {
        assertEquals(BASE + "screens/splash.html", loaded(activity));
        // The splash page must link to home.html. A missing asset under BASE gives a response with
        // null data, while a URL on another host gives null, which leaves the WebView to load it
        // normally.
        WebResourceResponse page = serve(loaded(activity));
        assertEquals("text/html", page.getMimeType());
        try (InputStream in = page.getData()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("home.html"));
        }
        assertNull(serve(BASE + "screens/missing.html").getData());
        assertNull(serve("https://example.com/assets/web/screens/splash.html"));
    }

    @Test
    public void startScreenRules() {
        // Surrounding spaces are trimmed and a screens/ prefix is accepted. A parent path or a
        // full URL falls back to splash.
        assertEquals(BASE + "screens/home.html", loaded(start(screen("  home.html "), null).get()));
        assertEquals(BASE + "screens/home.html", loaded(start(screen("screens/home.html"), null).get()));
        assertEquals(BASE + "screens/splash.html", loaded(start(screen("../secret.html"), null).get()));
        assertEquals(BASE + "screens/splash.html", loaded(start(screen("https://evil.example/x.html"), null).get()));

        // A stored start screen replaces splash for the launcher intent, but an intent that names
        // its own screen still wins.
        bridge.setStartScreen("home.html");
        assertEquals(BASE + "screens/home.html", loaded(start(null, null).get()));
        assertEquals(BASE + "screens/help.html", loaded(start(screen("help.html"), null).get()));
        // A start_screen written straight into the preferences as screens/other.html is not
        // honoured, and the launch falls back to splash.
        RuntimeEnvironment.getApplication().getSharedPreferences("snapdoc", 0).edit()
                .putString("start_screen", "screens/other.html").commit();
        assertEquals(BASE + "screens/splash.html", loaded(start(null, null).get()));
    }

    @Test
    public void newIntentLoadsAValidScreenOnly() {
        controller.newIntent(screen("home.html"));
        assertEquals(BASE + "screens/home.html", loaded(activity));
        // An invalid screen and an intent without the extra both leave the current page, home,
        // loaded.
        controller.newIntent(screen("../x.html"));
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(BASE + "screens/home.html", loaded(activity));
    }

    @Test
    public void savedStateIsRestoredNotReloaded() {
        visitHome();
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        assertEquals(BASE + "screens/home.html", loaded(start(null, state).get()));

        // With stateSaveDisabled the saved bundle restores nothing, so the new activity starts on
        // splash.
        activity.stateSaveDisabled = true;
        Bundle unsaved = new Bundle();
        controller.saveInstanceState(unsaved);
        assertEquals(BASE + "screens/splash.html", loaded(start(null, unsaved).get()));
    }

    @Test
    public void backGoesBackInThePageThenFinishes() {
        visitHome();
        // The first back goes to splash within the page history; with no history left, the second
        // back finishes the activity.
        activity.onBackPressed();
        assertEquals(BASE + "screens/splash.html", activity.web.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crashLogIsWrittenThenShownAndDeleted() {
        // Four seconds of looper time pass with no crash log on disk, so no dialog may appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // A recording handler is installed as the previous default before ShellApp.onCreate runs,
        // so the test can check that the crash is still passed on after being logged.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        ((ShellApp) RuntimeEnvironment.getApplication()).onCreate();
        IllegalStateException crash = new IllegalStateException("boom at start");
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        } finally {
            // Restored in finally, so a failure here does not leave the recording handler in place
            // for later tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(crash), handedOn);
        File log = new File(activity.getFilesDir(), "last-crash.txt");
        assertTrue(log.exists());

        // A fresh start finds last-crash.txt and, within four seconds, shows its text in a dialog;
        // clicking the positive button deletes the file.
        start(null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("IllegalStateException: boom at start"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(log.exists());
    }

    /**
     * No page loads here, so the safety net reveals 2.5 s after onCreate: setup() runs the frames the
     * splash holds back until then, and the insets reach the page 16 ms later.
     */
    @Test
    public void revealPushesInsetsAfterTwoAndAHalfSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecordingWebView web = Shadow.extract(activity.web);
        List<Long> pushedAt = new ArrayList<>();
        for (int i = 0; i < web.scripts.size(); i++) {
            if (web.scripts.get(i).contains("r.setProperty('--sat','0px');r.setProperty('--sab','0px');")) {
                // Times are taken relative to activity.startTimeMillis, so a push at 2500 plus 16
                // ms is 2516. The bound of 2600 leaves room for looper steps.
                pushedAt.add(web.times.get(i) - activity.startTimeMillis);
            }
        }
        assertTrue(pushedAt.toString(), pushedAt.stream().anyMatch(at -> at >= 2516 && at < 2600));
    }

    @Test
    public void resolvePromiseReachesThePageEscaped() throws Exception {
        JSONObject result = new JSONObject().put("text", "say \"hi\"\n</script>");
        // The id holds a quote and the result holds a quote, a newline and </script>. The id must
        // arrive as a JSON string, and the result as the JSON-quoted text of its own JSON, so its
        // quotes are escaped twice.
        activity.resolvePromise("id\"1", result);
        // A null result reaches the page as the literal null.
        activity.resolvePromise("id2", null);
        settle();
        List<String> all = scripts();
        assertTrue(all.contains("window.__snapdocResolve && window.__snapdocResolve(\"id\\\"1\","
                + JSONObject.quote(result.toString()) + ")"));
        assertEquals(result.toString(), answerText("id\"1"));
        assertEquals("null", answerText("id2"));
    }
}
