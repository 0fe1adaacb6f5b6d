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
        int tokenNumber = this.activity.pendingInsetTop + 1;
        this.activity.pendingInsetTop = tokenNumber;
        String token = ReflectUtils.createToken(tokenNumber, "out");
        this.activity.pendingResults.put(token, this.file);
        try {
            this.activity.resolvePromise(this.promiseId, new JSONObject().put("token", token).put("name", this.file.getName()).put("bytes", this.file.length()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
