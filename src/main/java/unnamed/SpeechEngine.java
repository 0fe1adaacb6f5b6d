package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * The one text-to-speech engine of the process and the request it is speaking for. The page's
 * callback id is the utterance id, so only the current request hears how its text ended.
 */
public final class SpeechEngine {
    public static TextToSpeech engine;
    public static boolean ready;
    public static ScannerCallback callback;

    private SpeechEngine() {
    }

    /**
     * Sets the language when one is given (an unknown one keeps the current voice), then queues
     * the text in place of anything still being spoken. A text the engine refuses answers false.
     */
    public static void speak(TextToSpeech tts, String text, String language, ScannerCallback cb) {
        if (!StringUtils.isBlank(language)) {
            tts.setLanguage(Locale.forLanguageTag(language));
        }
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                finish(utteranceId, true);
            }

            @Override
            public void onError(String utteranceId) {
                finish(utteranceId, false);
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                finish(utteranceId, false);
            }
        });
        if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, cb.callId) != TextToSpeech.SUCCESS) {
            finish(cb.callId, false);
        }
    }

    /** Answers the current request once, when the utterance is its own. */
    static void finish(String utteranceId, boolean spoken) {
        ScannerCallback current = callback;
        if (current != null && Checks.equal(current.callId, utteranceId)) {
            callback = null;
            current.invoke(Boolean.valueOf(spoken));
        }
    }
}
