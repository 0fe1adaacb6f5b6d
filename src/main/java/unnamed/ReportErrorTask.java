/*
 * Picks the key and value of a single reply to the page from kind and from whether value is null.
 * It then passes them, with the activity and the promise id, to ReflectUtils.reportError.
 */
package unnamed;

import com.evletra.docscanner.MainActivity;

/**
 * Answers the page with one text result: kind 2 a rendered PDF page as {"img":…} or
 * {"problem":"render"}, kind 3 recognised text as {"text":…} or {"problem":"ocr"}, any other kind
 * a decoded image as {"img":…} or {"problem":"unreadable"}.
 */
public final class ReportErrorTask implements Runnable {
    public final String value;
    public final MainActivity activity;
    public final String promiseId;
    public final int kind;

    public ReportErrorTask(String value, MainActivity activity, String promiseId, int kind) {
        this.value = value;
        this.activity = activity;
        this.promiseId = promiseId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.value == null) {
            // A null value means the step failed, so only the problem name depends on kind. For
            // example, kind 3 with a null value answers problem=ocr.
            ReflectUtils.reportError("problem", this.kind == 2 ? "render" : this.kind == 3 ? "ocr" : "unreadable", this.activity, this.promiseId);
        } else {
            // With a value present, kind 3 answers under "text" and every other kind, including 2,
            // answers under "img".
            ReflectUtils.reportError(this.kind == 3 ? "text" : "img", this.value, this.activity, this.promiseId);
        }
    }
}
