/*
 * Runs the file jobs end to end: each test calls a bridge method, takes the intent started for a
 * result, answers it as a picker, camera, permission screen or save dialog would, and reads the
 * JSON the page got. Picked files are written under the cache's docs folder and handed over as
 * document URIs, while PDF outputs go straight into activity.outputFiles. Tokens link jobs: a pick
 * answers with a src token that fileImage reads, and out tokens feed saving and sharing.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.StorageProvider;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

/** Picking, previewing, saving and sharing files, each picker answered as the user would. */
public final class FileJobsTest extends AppHarness {
    /**
     * Shared files must carry this FileProvider authority.
     */
    private static final String AUTHORITY = "com.evletra.docscanner.noads.fileprovider";
    /**
     * A small base64 plain-text data URL that the export and share tests write out and read back.
     */
    private static final String HELLO = "data:text/plain;base64,SGVsbG8=";

    /**
     * A blank bitmap encoded as PNG, so decoders report exactly the requested width and height.
     */
    private static byte[] png(int width, int height) {
        return png(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * A real PDF of blank pages built with PDFBox, so page counts can be checked, as with pdf(2)
     * for the two-page pick.
     */
    private static byte[] pdf(int pages) throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    /** A file in the app's shared cache folder, as a picker hands it over. */
    private File cached(String name, byte[] bytes) throws Exception {
        // mkdirs creates the docs folder on first use and does nothing once it exists.
        File file = new File(activity.getCacheDir(), "docs/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    private Uri picked(String name, byte[] bytes) throws Exception {
        return StorageProvider.documentUri(cached(name, bytes));
    }

    /** A PDF job's output, under its "out" token. */
    private String output(String name) throws Exception {
        // Tokens count up from out100 by the map's size, so an empty map gives out100 then out101,
        // each mapped to a one-page PDF.
        String token = "out" + (100 + activity.outputFiles.size());
        activity.outputFiles.put(token, cached(name, pdf(1)));
        return token;
    }

    /** What the app started for a result since the bridge call. */
    private Intent launched() {
        settle();
        // Settles first so the bridge call has reached its launch; if nothing was started, .intent
        // throws NullPointerException.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** The picker's answer: data, or cancel when null. */
    private void reply(Intent request, Intent data) {
        // A null reply becomes RESULT_CANCELED with no data, anything else RESULT_OK.
        shadowOf(activity).receiveResult(request, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    private static Intent many(Uri first, Uri second) {
        Intent data = new Intent();
        // One clip item per URI, the form multi-select pickers return.
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        data.setClipData(clip);
        return data;
    }

    private Intent chosen() {
        // Unwraps EXTRA_INTENT and fails if the next activity is not a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void filePickDescribesPdfUnderSourceToken() throws Exception {
        // The accept string is split on commas and the blank entry dropped, leaving only
        // application/pdf.
        bridge.filePick("application/pdf, ", "p1");
        Intent request = launched();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertArrayEquals(new String[] {"application/pdf"}, request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // The first registered source gets token src1, a key of activity.sourceUris that later
        // jobs read.
        reply(request, new Intent().setData(picked("two.pdf", pdf(2))));
        JSONObject info = answer("p1");
        assertEquals(2, info.getInt("pages"));
        assertEquals("two.pdf", info.getString("name"));
        assertEquals("application/pdf", info.getString("mime"));
        assertEquals("src1", info.getString("token"));
        assertTrue(activity.sourceUris.containsKey(info.getString("token")));
    }

    @Test
    public void filePickManySkipsUnreadable() throws Exception {
        bridge.filePickMany("image/*,text/plain", "m1");
        Intent request = launched();
        assertTrue(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Given a PNG and a text file, the answer lists the PNG with its 40 px width and counts
        // one file as skipped.
        reply(request, many(picked("a.png", png(40, 30)), picked("b.txt", "text".getBytes())));
        JSONObject result = answer("m1");
        assertEquals(1, result.getInt("skipped"));
        JSONObject file = result.getJSONArray("files").getJSONObject(0);
        assertEquals(40, file.getInt("width"));
        assertEquals("image/png", file.getString("mime"));
    }

    @Test
    public void pickImagesGivesEachImageAToken() throws Exception {
        bridge.pickImages("g1");
        Intent request = launched();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.getAction());
        // Two images give skipped 0 and two different tokens, so each image is registered on its
        // own.
        reply(request, many(picked("a.png", png(10, 10)), picked("b.png", png(20, 10))));
        JSONObject result = answer("g1");
        JSONArray files = result.getJSONArray("files");
        assertEquals(0, result.getInt("skipped"));
        assertEquals(2, files.length());
        assertEquals("image/png", files.getJSONObject(0).getString("mime"));
        assertFalse(files.getJSONObject(0).getString("token").equals(files.getJSONObject(1).getString("token")));
    }

    @Test
    public void pickPhotoDescribesImage() throws Exception {
        bridge.pickPhoto("ph1");
        Intent request = launched();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.getAction());
        reply(request, new Intent().setData(picked("photo.png", png(30, 20))));
        JSONObject info = answer("ph1");
        // The answer gives kind image with the bitmap's own 30 by 20 size and the file name.
        assertEquals("image", info.getString("kind"));
        assertEquals(20, info.getInt("height"));
        assertEquals("photo.png", info.getString("name"));
    }

    @Test
    public void webFileChooserGetsPickedUri() throws Exception {
        List<Uri[]> received = new ArrayList<>();
        WebChromeClient client = shadowOf(activity.web).getWebChromeClient();
        // Returning true means the app took the request and will call the callback; the params
        // give only the mode and accept types.
        assertTrue(client.onShowFileChooser(activity.web, (ValueCallback<Uri[]>) received::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        }));
        Uri photo = picked("web.png", png(8, 8));
        reply(launched(), new Intent().setData(photo));
        // The callback gets exactly the picked URI in a one-element array.
        assertArrayEquals(new Uri[] {photo}, received.get(0));
    }

    @Test
    public void capturePhotoDescribesCameraPicture() throws Exception {
        // Granting first sends the capture straight to the camera intent.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        bridge.capturePhoto("c1");
        Intent request = launched();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The test acts as the camera: it writes a 50 by 40 PNG to the EXTRA_OUTPUT URI the app
        // gave and returns an empty OK result, since the picture is read from that URI.
        try (OutputStream camera = activity.getContentResolver().openOutputStream(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            camera.write(png(50, 40));
        }
        reply(request, new Intent());
        JSONObject info = answer("c1");
        assertEquals(50, info.getInt("width"));
        // The name and type are fixed as capture.jpg and image/jpeg whatever bytes were written,
        // while the width comes from decoding them.
        assertEquals("capture.jpg", info.getString("name"));
        assertEquals("image/jpeg", info.getString("mime"));
    }

    /** The permission screen's answer, through the activity's result path. */
    private void answerPermission(int grant) {
        // A permission request is an ACTION_REQUEST_PERMISSIONS intent started for a result, so
        // the answer arrives through receiveResult with names and grant codes; a grant is also
        // applied to the application so later checks pass.
        Intent request = launched();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, names);
        if (grant == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {grant}));
    }

    @Test
    public void capturePhotoWithCameraRefusedIsDeniedAndAsksAgain() throws Exception {
        bridge.capturePhoto("c2");
        answerPermission(PackageManager.PERMISSION_DENIED);
        // A refusal answers c2 with __err denied, and the next capture asks again and then reaches
        // the camera once granted.
        assertEquals("denied", answer("c2").getString("__err"));
        bridge.capturePhoto("c3");
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, launched().getAction());
    }

    @Test
    public void fileImageGivesScaledJpegWithinClampedLimit() throws Exception {
        bridge.pickPhoto("ph1");
        reply(launched(), new Intent().setData(picked("wide.png", png(200, 100))));
        // A limit of 10 is raised to the floor: the 200 by 100 picture keeps its 2:1 shape at 64
        // by 32, so 64 is the floor for the larger side here.
        bridge.fileImage(answer("ph1").getString("token"), "i1", 10);
        String url = answer("i1").getString("img");
        assertTrue(url.startsWith("data:image/jpeg;base64,"));
        // The base64 after the comma decodes to the JPEG whose size is checked.
        byte[] jpeg = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
        Bitmap preview = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(64, preview.getWidth());
        assertEquals(32, preview.getHeight());
    }

    @Test
    public void unknownTokensAreGone() throws Exception {
        bridge.fileImage("src404", "i1", 500);
        bridge.pdfSave("out404", "a.pdf", "s1");
        bridge.pdfShare("out404", "a.pdf", "s2");
        // Tokens never registered answer each job with problem gone.
        assertEquals("gone", answer("i1").getString("problem"));
        assertEquals("gone", answer("s1").getString("problem"));
        assertEquals("gone", answer("s2").getString("problem"));
    }

    @Test
    public void pdfSaveCopiesOutputIntoChosenDocument() throws Exception {
        String token = output("built.pdf");
        bridge.pdfSave(token, "Report.pdf", "s1");
        Intent request = launched();
        // Saving starts ACTION_CREATE_DOCUMENT titled with the given name; after the reply, the
        // chosen file must match the output byte for byte.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals("application/pdf", request.getType());
        assertEquals("Report.pdf", request.getStringExtra(Intent.EXTRA_TITLE));
        File chosen = new File(activity.getFilesDir(), "Report.pdf");
        reply(request, new Intent().setData(Uri.fromFile(chosen)));
        assertTrue(answer("s1").getBoolean("saved"));
        assertArrayEquals(Files.readAllBytes(((File) activity.outputFiles.get(token)).toPath()), Files.readAllBytes(chosen.toPath()));
    }

    @Test
    public void exportFileWritesDecodedData() throws Exception {
        bridge.exportFile(HELLO, "note.txt", "text/plain", "e1");
        Intent request = launched();
        // The request carries the given type and name, and the decoded data URL is what lands in
        // the chosen file.
        assertEquals("text/plain", request.getType());
        assertEquals("note.txt", request.getStringExtra(Intent.EXTRA_TITLE));
        File chosen = new File(activity.getFilesDir(), "note.txt");
        reply(request, new Intent().setData(Uri.fromFile(chosen)));
        assertTrue(answer("e1").getBoolean("saved"));
        assertEquals("Hello", new String(Files.readAllBytes(chosen.toPath())));
    }

    @Test
    public void pdfSaveAllWritesEachFileIntoTree() throws Exception {
        // A fresh folder under filesDir is offered as the chosen tree.
        File folder = Files.createTempDirectory(activity.getFilesDir().toPath(), "tree").toFile();
        String first = output("one.pdf");
        String second = output("two.pdf");
        // The second entry has no name, so it is saved under the default name numbered by its
        // 1-based position, 2.
        bridge.pdfSaveAll("{\"files\":[{\"token\":\"" + first + "\",\"name\":\"a.pdf\"},{\"token\":\"" + second + "\"}]}", "t1");
        Intent request = launched();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        reply(request, new Intent().setData(StorageProvider.treeUri(folder)));
        JSONObject result = answer("t1");
        assertEquals(2, result.getInt("saved"));
        assertEquals(2, result.getInt("total"));
        assertTrue(new File(folder, "a.pdf").length() > 0);
        assertTrue(new File(folder, "snapdoc-2.pdf").length() > 0);
    }

    @Test
    public void cancelledPickersAnswerEachJob() throws Exception {
        bridge.filePick("", "p1");
        Intent open = launched();
        assertArrayEquals(new String[] {"*/*"}, open.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        reply(open, null);
        bridge.pickPhoto("p2");
        reply(launched(), null);
        bridge.exportFile(HELLO, "note.txt", "text/plain", "e1");
        reply(launched(), null);
        bridge.pdfSaveAll("{\"files\":[{\"token\":\"" + output("one.pdf") + "\"}]}", "t1");
        reply(launched(), null);
        settle();
        // Each cancel answers in its own way: picks with JSON null, export with saved false, the
        // tree save with cancelled true.
        assertEquals("null", answerText("p1"));
        assertEquals("null", answerText("p2"));
        assertFalse(answer("e1").getBoolean("saved"));
        assertTrue(answer("t1").getBoolean("cancelled"));
    }

    @Test
    public void pickersThatCannotStartAnswerNoPicker() throws Exception {
        // checkActivities(true) makes a launch fail when no activity resolves the intent, so every
        // picker here fails to start.
        shadowOf(activity.getApplication()).checkActivities(true);
        bridge.filePick("", "p1");
        bridge.pickPhoto("p2");
        bridge.exportFile(HELLO, "note.txt", "text/plain", "e1");
        // Pick and export report problem no-picker, while the photo pick reports it under __err,
        // and no pending save id or data is left behind.
        assertEquals("no-picker", answer("p1").getString("problem"));
        assertEquals("no-picker", answer("p2").getString("__err"));
        assertEquals("no-picker", answer("e1").getString("problem"));
        assertEquals(null, activity.pendingSaveId);
        assertEquals(null, activity.pendingSaveData);
    }

    @Test
    public void pdfShareOffersFileProviderUri() throws Exception {
        bridge.pdfShare(output("built.pdf"), "Report.pdf", "s1");
        // Sharing answers shared true and offers a content URI under AUTHORITY whose path ends in
        // the cached file's name.
        assertTrue(answer("s1").getBoolean("shared"));
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(AUTHORITY, stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/built.pdf"));
    }

    @Test
    public void pdfShareAllOffersEveryFile() throws Exception {
        bridge.pdfShareAll("{\"files\":[{\"token\":\"" + output("a.pdf") + "\"},{\"token\":\"" + output("b.pdf") + "\"}]}", "s1");
        assertTrue(answer("s1").getBoolean("shared"));
        Intent send = chosen();
        // Two outputs go out in one ACTION_SEND_MULTIPLE with both URIs in EXTRA_STREAM.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).size());
    }

    @Test
    public void shareImageWritesAndOffersImage() throws Exception {
        bridge.shareImage(HELLO, "my scan#1.jpg", "image/jpeg", "s1");
        assertTrue(answer("s1").getBoolean("shared"));
        Intent send = chosen();
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The space and # in the name turn into underscores and a prefix ending in an underscore
        // is added, so the path ends in _my_scan_1.jpg.
        assertTrue(stream.getPath().endsWith("_my_scan_1.jpg"));
        try (InputStream shared = activity.getContentResolver().openInputStream(stream)) {
            // Reading the shared URI back gives the data URL's decoded text.
            assertEquals("Hello", new String(shared.readAllBytes()));
        }
    }

    @Test
    public void saveImageStoresJpegUnderPicturesSnapdoc() throws Exception {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The first inserted image gets id 1, and that URI is tied to a stream the test owns, so
        // saveImage's write can be read back.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), stored);
        assertTrue(bridge.saveImage(HELLO, "scan"));
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        // The insert names a fixed Pictures subfolder and a display name made of the given base
        // and an underscore.
        assertEquals("Pictures/Snapdoc", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("scan_"));
        assertEquals("Hello", stored.toString());
    }

    @Test
    public void dataUrlWithoutCommaIsRefused() throws Exception {
        // A data URL without a comma has no payload: saveImage returns false, shareImage answers
        // shared false, and no chooser starts.
        assertFalse(bridge.saveImage("data:image/jpeg;base64", "scan"));
        bridge.shareImage("data:image/jpeg;base64", "a.jpg", "image/jpeg", "s1");
        assertFalse(answer("s1").getBoolean("shared"));
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
