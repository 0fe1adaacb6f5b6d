package unnamed;

import com.evletra.docscanner.MainActivity;

/**
 * A data URL the page hands over as a file: kind 0 asks where to save it (create-document
 * picker), kind 1 shares it.
 */
public final class FileTask implements Supplier {
    public final WebBridge bridge;
    public final String data;
    public final String name;
    public final String mimeType;
    public final String callbackId;
    public final int kind;

    public FileTask(WebBridge bridge, String data, String name, String mimeType, String callbackId, int kind) {
        this.bridge = bridge;
        this.data = data;
        this.name = name;
        this.mimeType = mimeType;
        this.callbackId = callbackId;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        MainActivity mainActivity = this.bridge.activity;
        if (this.kind == 0) {
            // Stored before the picker opens; the picker's result writes the data into the chosen
            // document (ActivityResultHandler, default kind).
            mainActivity.pendingSaveId = this.callbackId;
            mainActivity.pendingSaveData = new EncodedData(this.data);
            mainActivity.createDocumentContract.mimeType = this.mimeType;
            Object outcome;
            try {
                mainActivity.createDocumentLauncher.launch(this.name);
                outcome = UnitValue.INSTANCE;
            } catch (Throwable error) {
                outcome = new Failure(error);
            }
            // A picker that cannot open leaves no pending export behind.
            if (Result.exceptionOrNull(outcome) != null) {
                mainActivity.pendingSaveId = null;
                mainActivity.pendingSaveData = null;
                ReflectUtils.reportError("problem", "no-picker", mainActivity, this.callbackId);
            }
        } else {
            mainActivity.ioExecutor.execute(new ActionTask(mainActivity, this.data, this.name, this.callbackId, this.mimeType, 2));
        }
        return UnitValue.INSTANCE;
    }
}
