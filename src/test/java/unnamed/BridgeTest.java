/*
 * Calls the simple AndroidNative methods as the page would and checks what shows: started intents,
 * toasts, vibration, window flags and colours, the stored start screen, insets, finishing, banner
 * visibility and JSON answers. Calls that post work are followed by settle(), while getters and
 * haptics are read at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import com.evletra.docscanner.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

/** The plain jobs of AndroidNative, called as the page calls them. */
public final class BridgeTest extends AppHarness {

    private Intent startedChooserTarget() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT; this fails if the next activity is
        // not a chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    private ShadowVibrator vibrator() {
        // VibratorManager exists from API 31, and its default vibrator is the one the shadow
        // records.
        Vibrator vibrator = activity.getSystemService(VibratorManager.class).getDefaultVibrator();
        return shadowOf(vibrator);
    }

    private boolean secureFlag(MainActivity on) {
        return (on.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    private String startUrlOfNextLaunch() {
        // A second activity shows what a new start loads, because the stored screen only counts at
        // launch.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(next.web).getLastLoadedUrl();
    }

    @Test
    public void shareSendsTitleTextUrlAndStream() {
        bridge.share("{\"title\":\"Scan\",\"text\":\"see\",\"url\":\"https://x.test/a\","
                + "\"uri\":\"content://p/doc\",\"mime\":\"image/png\"}");
        settle();
        Intent send = startedChooserTarget();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Scan", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // text and url are joined with a newline into one EXTRA_TEXT, and title becomes
        // EXTRA_SUBJECT.
        assertEquals("see\nhttps://x.test/a", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", send.getType());
        // The uri field becomes EXTRA_STREAM and mime the intent type.
        assertEquals(Uri.parse("content://p/doc"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void toastShowsMessage() {
        bridge.toast("Saved");
        settle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openUrlViewsInNewTask() {
        bridge.openUrl("https://x.test/help");
        settle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://x.test/help"), view.getData());
        // The view intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void hapticPlaysEachStyle() {
        bridge.haptic("click");
        // Each style is checked right after its call with no settle, so haptic vibrates
        // synchronously; click is one 18 ms pulse.
        assertEquals(18, vibrator().getMilliseconds());
        bridge.haptic("success");
        // Patterns alternate off and on times after a 0 ms start: success is two 18 ms pulses 60
        // ms apart.
        assertTrue(Arrays.equals(new long[] {0, 18, 60, 18}, vibrator().getPattern()));
        bridge.haptic("warn");
        // warn is three 30 ms pulses 80 ms apart.
        assertTrue(Arrays.equals(new long[] {0, 30, 80, 30, 80, 30}, vibrator().getPattern()));
        bridge.haptic("thunder");
        // An unknown style falls back to one 10 ms pulse.
        assertEquals(10, vibrator().getMilliseconds());
    }

    @Test
    public void secureIsOnByDefault() {
        // With no stored choice, secure is on both as reported and as the window flag.
        assertTrue(bridge.isSecure());
        assertTrue(secureFlag(activity));
    }

    @Test
    public void setSecureFalseClearsFlagAndIsKept() {
        bridge.setSecure(false);
        settle();
        assertFalse(secureFlag(activity));
        assertFalse(bridge.isSecure());
        // A newly launched activity also lacks FLAG_SECURE, so the choice was stored and not only
        // applied to this window.
        assertFalse(secureFlag(Robolectric.buildActivity(MainActivity.class).setup().get()));
        // Turning it back on sets the flag again on the same window.
        bridge.setSecure(true);
        settle();
        assertTrue(secureFlag(activity));
    }

    @Test
    public void setStatusBarColoursBarAndPicksIcons() {
        bridge.setStatusBar("#102030", false);
        settle();
        // #102030 parses to the opaque colour with red 16, green 32 and blue 48.
        assertEquals(Color.rgb(0x10, 0x20, 0x30), activity.getWindow().getStatusBarColor());
        int appearance = activity.getWindow().getInsetsController().getSystemBarsAppearance();
        // The app starts with light bars (dark icons); a dark bar asks for light icons.
        assertEquals(0, appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    @Test
    public void setStartScreenOpensStoredScreenNextTimeAndRefusesOtherNames() {
        bridge.setStartScreen("home.html");
        bridge.setStartScreen("../secret.html");
        bridge.setStartScreen(null);
        // Only the first call is kept: the name with .. and the null are refused and leave
        // home.html stored, which the next launch loads from the bundled screens folder.
        assertTrue(startUrlOfNextLaunch().endsWith("/assets/web/screens/home.html"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void insetsAreGivenInDp() {
        // At xxhdpi one dp is 3 px, so 90 px on top and 60 px below give 30 and 20 dp.
        activity.web.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 90, 0, 60)).build());
        assertEquals(30, bridge.insetTop());
        assertEquals(20, bridge.insetBottom());
    }

    @Test
    public void exitFinishes() {
        bridge.exit();
        settle();
        // The check follows settle, so finishing may happen in posted work.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void debugPickFileResolvesNull() throws Exception {
        bridge.debugPickFile("{}", "d1");
        settle();
        // d1 is answered with a JSON null, which answerText returns as the text null.
        assertEquals("null", answerText("d1"));
    }

    @Test
    public void bannerShowsAndHidesHost() {
        bridge.banner(true);
        settle();
        // banner(true) shows the host, and debugFakeBanner(false) hides it with GONE, not
        // INVISIBLE.
        assertEquals(View.VISIBLE, activity.bannerHost.getVisibility());
        bridge.debugFakeBanner(false);
        settle();
        assertEquals(View.GONE, activity.bannerHost.getVisibility());
    }

    @Test
    public void noAdsSurfaceEarnsNothing() throws Exception {
        // With ads off, every ad query reports nothing ready and no minutes left.
        assertFalse(bridge.adsEnabled());
        assertFalse(bridge.quietOfferReady());
        assertFalse(bridge.rewardedReady());
        assertEquals(0, bridge.quietMinutesLeft());
        assertEquals("1.0.0-noads", bridge.appVersion());
        bridge.showQuietAd("q1");
        bridge.showRewarded("r1");
        // Both show calls still answer their ids; the text comparison also fixes key order, earned
        // before minutes.
        assertEquals("{\"earned\":false,\"minutes\":0}", answer("q1").toString());
        assertEquals("{\"earned\":false}", answer("r1").toString());
    }

    @Test
    public void quietCallsStartAndAnswerNothing() {
        int before = scripts().size();
        int banner = activity.bannerHost.getVisibility();
        // The script count and banner visibility are taken first, so the checks below show these
        // five calls start no activity, evaluate no script, do not finish and leave the banner as
        // it was.
        bridge.adMoment("export");
        bridge.loadQuietAd();
        bridge.loadRewarded();
        bridge.declineQuietOffer();
        bridge.screenChanged("home.html");
        settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, scripts().size());
        assertFalse(activity.isFinishing());
        assertEquals(banner, activity.bannerHost.getVisibility());
    }
}
