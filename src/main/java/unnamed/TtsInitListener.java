/*
 * Completes a pending speak request once the text-to-speech engine reports initialization. It
 * records readiness in SpeechEngine.ready, then either speaks speechText under speechId or reports
 * false to the callback.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ScannerCallback callback;
    public final String speechId;
    public final String speechText;

    public TtsInitListener(ScannerCallback callback, String speechText, String speechId) {
        this.callback = callback;
        this.speechText = speechText;
        this.speechId = speechId;
    }

    @Override
    public final void onInit(int status) {
        // The readiness flag is stored globally for later callers.
        SpeechEngine.ready = status == TextToSpeech.SUCCESS;
        TextToSpeech engine = SpeechEngine.engine;
        ScannerCallback resultCallback = this.callback;
        // False is reported both for a failed init status and when SpeechEngine.engine is still
        // null.
        if (!SpeechEngine.ready || engine == null) {
            resultCallback.invoke(Boolean.FALSE);
        } else {
            SpeechEngine.speak(engine, this.speechText, this.speechId, resultCallback);
        }
    }
}
