package unnamed;

import com.evletra.docscanner.MainActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands a written file to the page as an "out" token. kind names the job: 0 numbered PDF, 1 built
 * PDF, 2 handout, 3 PDF made from images, 4 merged image. A null file is the job's failure:
 * {"__err":"pdf"} for kind 3, {"problem":"render"} for kind 4, {"problem":"pdf"} otherwise.
 */
public final class FileResultTask implements Runnable {
    public final File file;
    public final MainActivity activity;
    public final String promiseId;
    public final int kind;

    public FileResultTask(File file, MainActivity activity, String promiseId, int kind) {
        this.file = file;
        this.activity = activity;
        this.promiseId = promiseId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.file == null) {
            if (this.kind == 3) {
                ReflectUtils.reportError("__err", "pdf", this.activity, this.promiseId);
            } else {
                ReflectUtils.reportError("problem", this.kind == 4 ? "render" : "pdf", this.activity, this.promiseId);
            }
            return;
        }
        deliver(this.activity, this.promiseId, this.file, this.file.getName());
    }

    /** Keeps file under a new "out" token, numbered by the counter that every token shares. */
    public static String keepOutput(MainActivity activity, File file) {
        int tokenNumber = activity.tokenCounter + 1;
        activity.tokenCounter = tokenNumber;
        String token = ReflectUtils.createToken(tokenNumber, "out");
        activity.outputFiles.put(token, file);
        return token;
    }

    /** Answers the page with file's new "out" token, name and size. */
    public static void deliver(MainActivity activity, String promiseId, File file, Object name) {
        try {
            activity.resolvePromise(promiseId, new JSONObject().put("token", keepOutput(activity, file)).put("name", name).put("bytes", file.length()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
