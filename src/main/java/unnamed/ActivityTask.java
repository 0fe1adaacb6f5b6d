/*
 * Runs one small UI step for the web bridge when get is called, picking the step by kind and
 * returning UnitValue.INSTANCE so that it fits the Supplier shape. The public constructors fix the
 * kind: a moment string makes kind 1, a bridge with a visibility flag makes kind 5, and the others
 * take the kind as given.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.view.View;

/**
 * The bridge's small UI steps, chosen by kind: 0 finishes the activity, 5 shows or hides the
 * banner host (banner and its debug twin), 8 stops speaking. This build shows no ads, so the ad
 * steps (1 ad moment, 2 quiet ad, 6 rewarded ad, 7 declined offer) and 3 (screen changed) do nothing.
 */
public final class ActivityTask implements Supplier {
    public final int kind;
    public final WebBridge bridge;
    public final String text;
    public final boolean visible;

    public ActivityTask(String moment, WebBridge bridge) {
        this(1, bridge, moment, false);
    }

    public ActivityTask(int kind, WebBridge bridge) {
        this(kind, bridge, null, false);
    }

    public ActivityTask(int kind, String text) {
        this(kind, null, text, false);
    }

    public ActivityTask(int kind) {
        this(kind, null, null, false);
    }

    public ActivityTask(WebBridge bridge, boolean visible) {
        this(5, bridge, null, visible);
    }

    private ActivityTask(int kind, WebBridge bridge, String text, boolean visible) {
        this.kind = kind;
        this.bridge = bridge;
        this.text = text;
        this.visible = visible;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a bridge, but the constructors that take only a kind or a text
                // leave the bridge null.
                this.bridge.activity.finish();
                break;
            case 5:
                // GONE rather than INVISIBLE, so the hidden banner host gives up its layout space.
                this.bridge.activity.bannerHost.setVisibility(this.visible ? View.VISIBLE : View.GONE);
                break;
            case 8: {
                // The engine is static, so there is nothing to stop until speak has created one.
                TextToSpeech engine = SpeechEngine.engine;
                if (engine != null) {
                    engine.stop();
                }
                break;
            }
            default:
                break;
        }
        // Every kind returns the same unit value, including the kinds that do nothing.
        return UnitValue.INSTANCE;
    }
}
