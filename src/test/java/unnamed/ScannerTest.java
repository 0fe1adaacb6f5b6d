package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.nio.file.Files;

import host.BarcodeScannerScreen;
import host.DocumentScannerScreen;
import host.PlayServicesHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Document scan and code scan from the bridge call, through the Play services stand-ins, to the page. */
public class ScannerTest extends AppHarness {
    @Before
    @Override
    public void launch() {
        PlayServicesHost.install(RuntimeEnvironment.getApplication());
        // Granting the camera up front stops the code scan from halting at a permission request;
        // codeScanWithCameraRefused denies it again to reach that branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        super.launch();
    }

    /** Builds the activity last started, as the system would. */
    private Activity open(Class<? extends Activity> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An explicit intent names its class. An implicit one is resolved through the package
        // manager, and if nothing matches, resolveActivity gives null and the lookup throws, which
        // fails the test as well.
        String name = started.getComponent() != null ? started.getComponent().getClassName()
                : activity.getPackageManager().resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
        assertEquals(type.getName(), name);
        // setup() runs create, start and resume, so the screen's onCreate has already launched its
        // picker, which pick then takes from the queue.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Answers the picker the screen opened with these files (none: cancelled). */
    private void pick(Activity screen, File... files) {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent data = null;
        // The first file becomes both the data URI and the first ClipData item, and later files
        // only add items. For a.png and b.png, data is a.png and the clip holds a.png then b.png.
        for (File file : files) {
            if (data == null) {
                data = new Intent().setData(Uri.fromFile(file));
                data.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
            } else {
                data.getClipData().addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        // With no files, data stays null and the screen gets RESULT_CANCELED, as if the user
        // backed out of the picker.
        shadowOf(screen).receiveResult(picker, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    /** Hands the finished screen's result to the delegate that asked for it. */
    private void handBack(Activity screen, Activity delegate) {
        // The screen has to have finished itself after the pick, because its result code and
        // intent are read from it next.
        assertTrue(screen.isFinishing());
        // The delegate started the screen for a result, so the result must be delivered against
        // the intent recorded there.
        ShadowActivity.IntentForResult asked = shadowOf(delegate).getNextStartedActivityForResult();
        shadowOf(delegate).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Waits for the host's background work, then idles the main looper so that anything this
        // work posted runs before the test reads the answer.
        PlayServicesHost.awaitBackground();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File picture(String name, Bitmap bitmap) throws Exception {
        // The file goes into the app's files directory, and the screen opens it by file URI
        // through the content resolver.
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), png(bitmap));
        return file;
    }

    /** Runs a document scan up to the screen's picker and returns {delegate, screen}. */
    private Activity[] startScan(String id) {
        bridge.scan("{}", id);
        settle();
        Activity delegate = open(GmsDocumentScanningDelegateActivity.class);
        Activity screen = open(DocumentScannerScreen.class);
        return new Activity[] {delegate, screen};
    }

    private void finishScan(Activity delegate) {
        assertTrue(delegate.isFinishing());
        // The document scan reaches the delegate through an IntentSender, so its result goes to
        // onActivityResult under that request's code, not through receiveResult.
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        shadowOf(activity).callOnActivityResult(requestCode, shadowOf(delegate).getResultCode(), shadowOf(delegate).getResultIntent());
    }

    @Test
    public void documentScanGivesOnePageTokenPerPicture() throws Exception {
        Activity[] scan = startScan("id1");
        // A 64 by 48 red picture is used for both pages, so each page's token must report a width
        // of 64.
        Bitmap page = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.RED);
        pick(scan[1], picture("a.png", page), picture("b.png", page));
        handBack(scan[1], scan[0]);
        finishScan(scan[0]);
        JSONArray files = answer("id1").getJSONArray("files");
        assertEquals(2, files.length());
        for (int i = 0; i < 2; i++) {
            assertTrue(files.getJSONObject(i).getString("token").startsWith("src"));
            assertEquals(64, files.getJSONObject(i).getInt("width"));
        }
    }

    @Test
    public void documentScanCancelled() throws Exception {
        Activity[] scan = startScan("id1");
        pick(scan[1]);
        handBack(scan[1], scan[0]);
        finishScan(scan[0]);
        assertTrue(answer("id1").getBoolean("cancelled"));
    }

    @Test
    public void documentScanRefusedOnSmallMemory() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Sets the device's total memory to 1536 MiB (1,610,612,736 bytes). With this, scan
        // answers __err "unavailable" at once, with no settle, and no delegate is started.
        memory.totalMem = 1536L * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        bridge.scan("{}", "id1");
        assertEquals("unavailable", answer("id1").getString("__err"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Runs a code scan up to the screen's picker and returns {delegate, screen}. */
    private Activity[] startCodeScan(String id) {
        bridge.scanCode(id);
        settle();
        Activity delegate = open(GmsBarcodeScanningDelegateActivity.class);
        Activity screen = open(BarcodeScannerScreen.class);
        return new Activity[] {delegate, screen};
    }

    @Test
    public void codeScanReadsQrPicture() throws Exception {
        // The 200 by 200 QR matrix is copied into a bitmap pixel by pixel, set modules black and
        // the rest white, because the screen decodes from a picked image.
        BitMatrix matrix = new QRCodeWriter().encode("https://example.org/doc", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        Activity[] scan = startCodeScan("id2");
        pick(scan[1], picture("qr.png", qr));
        // The code scan has no IntentSender step, so after handBack the delegate's answer has
        // already reached the page.
        handBack(scan[1], scan[0]);
        JSONObject code = answer("id2");
        assertEquals("https://example.org/doc", code.getString("value"));
        assertEquals("QR", code.getString("format"));
        assertEquals("url", code.getString("kind"));
    }

    @Test
    public void codeScanCancelled() throws Exception {
        Activity[] scan = startCodeScan("id2");
        pick(scan[1]);
        handBack(scan[1], scan[0]);
        assertTrue(answer("id2").getBoolean("cancelled"));
    }

    @Test
    public void codeScanWaitsForMissingModule() throws Exception {
        // Removing the screen's activity leaves the scan intent with nothing to resolve to, and
        // scanCode then answers problem "preparing" at once.
        shadowOf(activity.getPackageManager()).removeActivity(new ComponentName(PlayServicesHost.GMS, BarcodeScannerScreen.class.getName()));
        bridge.scanCode("id2");
        assertEquals("preparing", answer("id2").getString("problem"));
    }

    @Test
    public void codeScanWithCameraRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        bridge.scanCode("id2");
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission result is delivered by hand as denied, the way the system's dialog would
        // answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("denied", answer("id2").getString("problem"));
    }
}
