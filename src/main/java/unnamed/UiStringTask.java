package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.widget.Toast;

import com.evletra.docscanner.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class UiStringTask implements Supplier {
    public final int mode;
    public final WebBridge bridge;
    public final String arg;

    public UiStringTask(WebBridge bridge, String arg, String ignored) {
        this.mode = 2;
        this.bridge = bridge;
        this.arg = arg;
    }

    public UiStringTask(WebBridge bridge, String arg, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.arg = arg;
    }

    @Override
    public Object get() {
        try {
            switch (mode) {
                case 0: { // pick multiple images
                    UnitValue result = UnitValue.INSTANCE;
                    final MainActivity activity = this.bridge.activity;
                    activity.pendingPhotosId = this.arg;
                    final Image image = Image.DEFAULT;
                    final Page pageType = Page.ALL;
                    {
                        Object obj = result;
                        try {
                            ScannerHandle launcher = activity.pickMultiple;
                            if (launcher == null) {
                                Checks.throwUninitialized("pickMultiple");
                                throw null;
                            }
                            int i = Build.VERSION.SDK_INT;
                            int maxLimit = (i >= Build.VERSION_CODES.TIRAMISU || (i >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2))
                                    ? MediaStore.getPickImagesMaxLimit()
                                    : Integer.MAX_VALUE;
                            final Page pickMode = Page.ALL;
                            {
                                ConfigSlot config = new ConfigSlot();
                                config.page = pageType;
                                if (i >= Build.VERSION_CODES.TIRAMISU || (i >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) {
                                    MediaStore.getPickImagesMaxLimit();
                                }
                                config.page = pickMode;
                                config.index = maxLimit;
                                config.image = image;
                                obj = result;
                                launcher.launch(config);
                            }
                        } catch (Throwable th) {
                            obj = new Failure(th);
                        }
                        if (Result.exceptionOrNull(obj) != null) {
                            activity.pendingPhotosId = null;
                            ReflectUtils.reportError("__err", "no-picker", activity, this.arg);
                        }
                    }
                    return result;
                }
                case 1: { // share text, url and an optional file
                    try {
                        JSONObject jsonObject = new JSONObject(this.arg);
                        String optString = jsonObject.optString("title", "SnapDoc");
                        String optString2 = jsonObject.optString("uri");

                        Uri uriVal;
                        {
                            String s = optString2;
                            uriVal = (s == null || StringUtils.isBlank(s)) ? null : Uri.parse(s);
                        }

                        // Combine text + url
                        String optString3 = jsonObject.optString("text");

                        String optString4 = jsonObject.optString("url");

                        ArrayList list = new ArrayList();
                        for (Object obj : Lists.asList(new String[]{optString3, optString4})) {

                            String str = (String) obj;

                            if (!StringUtils.isBlank(str)) {
                                list.add(obj);
                            }
                        }
                        String xText = Lists.join(list, "\n");

                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.SUBJECT", optString);

                        if (uriVal != null) {
                            String optString5 = jsonObject.optString("mime");
                            shareIntent.setType(StringUtils.isBlank(optString5) ? "application/pdf" : optString5);
                            shareIntent.putExtra("android.intent.extra.STREAM", uriVal);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (!StringUtils.isBlank(xText)) {
                                shareIntent.putExtra("android.intent.extra.TEXT", xText);
                            }
                        } else {
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra("android.intent.extra.TEXT", xText);
                        }
                        Intent chooser = Intent.createChooser(shareIntent, optString);

                        if (uriVal != null) {
                            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        this.bridge.activity.startActivity(chooser);
                    } catch (Throwable th) {
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: { // resolve with no value
                    this.bridge.activity.resolvePromise(this.arg, null);
                    return UnitValue.INSTANCE;
                }
                case 3: { // code scan, needs camera permission
                    MainActivity activity = this.bridge.activity;
                    CameraAction cameraAction = new CameraAction(activity,
                            MainActivity.class, "startCodeScan",
                            "startCodeScan(Ljava/lang/String;)V", 1);
                    activity.ensureCameraPermission(this.arg,
                            new JSONObject().put("problem", "denied"),
                            cameraAction);
                    return UnitValue.INSTANCE;
                }
                case 4: { // camera launch, needs camera permission
                    MainActivity activity = this.bridge.activity;
                    CameraAction cameraAction = new CameraAction(activity,
                            MainActivity.class, "launchCamera",
                            "launchCamera(Ljava/lang/String;)V", 0);
                    activity.ensureCameraPermission(this.arg,
                            new JSONObject().put("__err", "denied"),
                            cameraAction);
                    return UnitValue.INSTANCE;
                }
                case 5: { // toast
                    Toast.makeText(this.bridge.appContext(), this.arg, Toast.LENGTH_SHORT).show();
                    return UnitValue.INSTANCE;
                }
                case 6: { // open uri in an external app
                    Context activity = this.bridge.activity;
                    Uri uri = Uri.parse(this.arg);
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", uri)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Throwable th) {
                    }
                    return UnitValue.INSTANCE;
                }
                case 7: { // resolve: not earned, zero minutes
                    this.bridge.activity.resolvePromise(this.arg,
                            new JSONObject().put("earned", false).put("minutes", 0));
                    return UnitValue.INSTANCE;
                }
                case 8: { // resolve: not earned
                    this.bridge.activity.resolvePromise(this.arg,
                            new JSONObject().put("earned", false));
                    return UnitValue.INSTANCE;
                }
                default: { // pick visual media
                    UnitValue result = UnitValue.INSTANCE;
                    MainActivity a1 = this.bridge.activity;
                    a1.pendingRequestId = this.arg;
                    Object obj = result;
                    try {
                        ScannerHandle launcher = a1.pickVisualMedia;
                        if (launcher == null) {
                            Checks.throwUninitialized("pickVisualMedia");
                            throw null;
                        }
                        ConfigSlot request = MediaRequests.imageOnly();
                        obj = result;
                        launcher.launch(request);
                    } catch (Throwable th) {
                        obj = new Failure(th);
                    }
                    if (Result.exceptionOrNull(obj) != null) {
                        a1.pendingRequestId = null;
                        ReflectUtils.reportError("__err", "no-picker", a1, this.arg);
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
