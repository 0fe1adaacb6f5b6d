/*
 * Checks the bridge's speak and stopSpeaking against Robolectric's TextToSpeech shadow, finishing
 * the engine's asynchronous start by calling its OnInitListener with a chosen status. The answer
 * for a call id appears only after the engine reports init, except for blank text, which is
 * answered at once without creating an engine.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

/** speak and stopSpeaking, with Robolectric's TextToSpeech as the engine. */
public final class SpeechTest extends AppHarness {

    /** The app's own teardown stops the engine and clears the static speech state. */
    @After
    public void close() {
        controller.destroy();
    }

    /** Finishes the engine start that speak asked for, as the platform does. */
    private ShadowTextToSpeech engineStarts(int status) {
        // settle runs first so the app has created the engine; without it,
        // getLastTextToSpeechInstance could still be null.
        settle();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(status);
        return engine;
    }

    @Test
    public void speakWaitsForEngineThenSpeaksInTheGivenLanguage() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        // The surrounding spaces are trimmed before speaking, and de-DE selects Locale.GERMANY,
        // which has to be registered as available in the shadow beforehand.
        bridge.speak(" Guten Tag ", "de-DE", "s1");
        settle();
        // No answer yet, because the engine has not reported init.
        assertNull(answerText("s1"));
        ShadowTextToSpeech engine = engineStarts(TextToSpeech.SUCCESS);
        assertEquals("Guten Tag", engine.getLastSpokenText());
        assertEquals(Locale.GERMANY, engine.getCurrentLanguage());
        assertTrue(answer("s1").getBoolean("spoken"));
    }

    @Test
    public void speakWithReadyEngineSpeaksAtOnce() throws Exception {
        bridge.speak("first", "", "s1");
        engineStarts(TextToSpeech.SUCCESS);
        TextToSpeech ready = ShadowTextToSpeech.getLastTextToSpeechInstance();
        bridge.speak("second", "", "s2");
        // There is no settle here: with the engine ready, speak answers straight away and reuses
        // the same instance instead of building a new one.
        assertTrue(answer("s2").getBoolean("spoken"));
        assertSame(ready, ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("second", shadowOf(ready).getLastSpokenText());
    }

    @Test
    public void engineThatFailsToStartAnswersFalse() throws Exception {
        bridge.speak("Hello", "", "s1");
        ShadowTextToSpeech engine = engineStarts(TextToSpeech.ERROR);
        assertFalse(answer("s1").getBoolean("spoken"));
        assertNull(engine.getLastSpokenText());
    }

    @Test
    public void blankTextAnswersFalseWithoutEngine() throws Exception {
        bridge.speak("  ", "en", "s1");
        assertFalse(answer("s1").getBoolean("spoken"));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void stopSpeakingStopsEngine() {
        // This runs before any engine exists, so stopSpeaking must cope with having nothing to
        // stop.
        bridge.stopSpeaking();
        settle();
        bridge.speak("long text", "", "s1");
        ShadowTextToSpeech engine = engineStarts(TextToSpeech.SUCCESS);
        bridge.stopSpeaking();
        settle();
        assertTrue(engine.isStopped());
    }
}
