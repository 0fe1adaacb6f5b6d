package unnamed;

import com.evletra.docscanner.MainActivity;

/** Runs a script in the page. */
public final class ScriptTask implements Runnable {
    public final MainActivity activity;
    public final String script;
    public final int kind;

    public ScriptTask(MainActivity activity, String script, int kind) {
        this.activity = activity;
        this.script = script;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.web.evaluateJavascript(script, null);
    }
}
