/*
 * Tests the PDF, image and media bridge jobs by building real input files, handing them to the app
 * through the file picker, and checking the files the app writes. Each job is started through
 * call, which issues a fresh promise id; the result is then read back with answer under that id.
 * Every input must first go through pick (or token) so the app issues a token, because jobs name
 * their sources only by token. Results name their output by token as well, and output resolves
 * that token to the written file. pageSizes, dark and darkPixels then check page sizes and pixels
 * with PDFBox.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.ShadowPrintManager;
import host.StorageProvider;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.container.mp4.MovieCreator;

/**
 * The PDF, image and media jobs, from the bridge call to the file written and the
 * answer the page receives. Inputs enter as the app takes them: a file picked through filePick.
 */
public class PdfJobsTest extends AppHarness {
    /**
     * Counts the promise ids handed out in one test; it is pre-incremented, so the first id is
     * "p1" and no two calls share an answer slot.
     */
    private int calls;

    /** Runs a bridge call under a fresh promise id and returns that id. */
    private String call(BridgeCall body) throws Exception {
        String id = "p" + (++calls);
        body.run(id);
        return id;
    }

    private interface BridgeCall {
        void run(String id) throws Exception;
    }

    /** Picks file through filePick, answering the picker as the system would; the page's answer. */
    private JSONObject pick(File file, String mimeTypes) throws Exception {
        // filePick starts a picker activity for a result. settle lets that posted work run, so the
        // started intent can be found on the next line.
        String id = call(p -> bridge.filePick(mimeTypes, p));
        settle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Feeds back a document URI for the file as the system picker would. The app's answer then
        // carries the token and, for PDFs and media, details such as page count or duration.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(StorageProvider.documentUri(file)));
        return answer(id);
    }

    /**
     * An empty MIME filter accepts any file; only the token of the answer is kept.
     */
    private String token(File file) throws Exception {
        return pick(file, "").getString("token");
    }

    /** A PDF with one page per (width, height) pair, each with its bottom-right quarter black. */
    private File pdf(String name, int... sizes) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (PDDocument document = new PDDocument()) {
            // sizes is read in (width, height) pairs, so an odd count throws at sizes[i + 1].
            for (int i = 0; i < sizes.length; i += 2) {
                PDPage page = new PDPage(new PDRectangle(sizes[i], sizes[i + 1]));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // PDF space has its origin at the bottom left, so this rectangle is the
                    // bottom-right quarter; for 300x400 it spans x 150..300 and y 0..200.
                    content.addRect(sizes[i] / 2f, 0, sizes[i] / 2f, sizes[i + 1] / 2f);
                    content.fill();
                }
            }
            document.save(file);
        }
        return file;
    }

    private File image(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), png(bitmap));
        return file;
    }

    private static String dataUrl(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return "data:image/png;base64," + Base64.encodeToString(png(bitmap), Base64.NO_WRAP);
    }

    private File output(JSONObject answer) throws Exception {
        // Answers name their output by token, and the activity's outputFiles map gives the file
        // written for it.
        return (File) activity.outputFiles.get(answer.getString("token"));
    }

    private static Bitmap decode(File file) throws IOException {
        // The length is cast to int, which is only fine for the small files these tests write.
        return BitmapFactory.decodeByteArray(Files.readAllBytes(file.toPath()), 0, (int) file.length());
    }

    /** Page sizes in points of a written PDF, "WxH" joined by spaces. */
    private static String pageSizes(File file) throws IOException {
        StringBuilder sizes = new StringBuilder();
        try (PDDocument document = Loader.loadPDF(file)) {
            for (PDPage page : document.getPages()) {
                // A space goes before every size but the first. Media-box sizes are truncated to
                // whole points.
                sizes.append(sizes.length() == 0 ? "" : " ").append((int) page.getMediaBox().getWidth()).append('x').append((int) page.getMediaBox().getHeight());
            }
        }
        return sizes.toString();
    }

    private static boolean dark(int rgb) {
        // Sums the three 0–255 channels against a limit of 300 out of 765. Black (0) and white
        // (765) fall clearly on either side, but pure red or blue (255) also counts as dark.
        return ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) < 300;
    }

    /** How many dark pixels lie in the given part of a page rendered at 72 dpi. */
    private static int darkPixels(BufferedImage page, int left, int top, int right, int bottom) {
        int count = 0;
        // right and bottom are exclusive, so (0, 0, 595, 421) covers rows 0..420.
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                count += dark(page.getRGB(x, y)) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void pdfBuildWritesChosenPagesRotated() throws Exception {
        // Source page 0 is 300x400 and page 1 is 500x200.
        String source = token(pdf("in.pdf", 300, 400, 500, 200));
        // Pages are listed in the order 1, 0, 7. Index 7 does not exist and is left out, and the
        // -90 turn swaps each page's width and height: 500x200 becomes 200x500, and 300x400
        // becomes 400x300.
        String id = call(p -> bridge.pdfBuild("{\"sources\":[{\"token\":\"" + source + "\",\"pages\":[1,0,7],\"rotate\":-90}],\"quality\":\"low\"}", p));
        JSONObject built = answer(id);
        assertEquals("200x500 400x300", pageSizes(output(built)));
        // The reported byte count must match the file actually written.
        assertEquals(output(built).length(), built.getLong("bytes"));
        // The quarter-turn moves the black bottom-right quarter of page 1 to the top-right.
        try (PDDocument document = Loader.loadPDF(output(built))) {
            BufferedImage page = new PDFRenderer(document).renderImage(0);
            // On the 200x500 render, (150, 100) lies in the top-right quarter and (50, 400) in the
            // bottom-left.
            assertTrue(dark(page.getRGB(150, 100)));
            assertFalse(dark(page.getRGB(50, 400)));
        }
    }

    @Test
    public void pdfJobsAnswerEmptyGoneAndUnreadableInputs() throws Exception {
        // An empty sources list answers "empty"; a token never issued, such as src99, answers
        // "gone".
        assertEquals("empty", answer(call(p -> bridge.pdfBuild("{\"sources\":[]}", p))).getString("problem"));
        assertEquals("gone", answer(call(p -> bridge.pdfHandout("{\"sources\":[{\"token\":\"src99\"}]}", p))).getString("problem"));
        assertEquals("gone", answer(call(p -> bridge.pdfPage("src99", p, 0, "high"))).getString("problem"));
        String photo = token(image("photo.png", 20, 20, Color.RED));
        // A picked PNG is a known token but not a PDF: building answers "pdf", while rendering a
        // page answers "render".
        assertEquals("pdf", answer(call(p -> bridge.pdfBuild("{\"sources\":[{\"token\":\"" + photo + "\"}]}", p))).getString("problem"));
        assertEquals("render", answer(call(p -> bridge.pdfPage(photo, p, 0, "high"))).getString("problem"));
        File pdf = pdf("gone.pdf", 300, 400);
        String source = token(pdf);
        // The token stays known after its file is deleted, so the jobs below answer "pdf" rather
        // than "gone".
        assertTrue(pdf.delete());
        assertEquals("pdf", answer(call(p -> bridge.pdfNumber("{\"sources\":[{\"token\":\"" + source + "\"}]}", p))).getString("problem"));
        assertEquals("pdf", answer(call(p -> bridge.pdfSplit("{\"token\":\"" + source + "\",\"groups\":[[0]]}", p))).getString("problem"));
        // Even with the file gone, groups that are empty or not arrays answer "empty". The groups
        // are therefore checked before the PDF is opened.
        assertEquals("empty", answer(call(p -> bridge.pdfSplit("{\"token\":\"" + source + "\",\"groups\":[[],\"x\"]}", p))).getString("problem"));
    }

    @Test
    public void pdfSplitWritesOneFilePerGroup() throws Exception {
        JSONObject picked = pick(pdf("three.pdf", 300, 400, 500, 200, 200, 200), "application/pdf");
        assertEquals(3, picked.getInt("pages"));
        String source = picked.getString("token");
        // Group [9] names no existing page and is counted in skipped, not written. The name
        // "scan.PDF" yields "scan-1.pdf", with a lowercase extension and the group number
        // appended.
        JSONObject split = answer(call(p -> bridge.pdfSplit("{\"token\":\"" + source + "\",\"groups\":[[2,0],[1],[9]],\"name\":\"scan.PDF\"}", p)));
        JSONArray files = split.getJSONArray("files");
        assertEquals(2, files.length());
        assertEquals(1, split.getInt("skipped"));
        assertEquals("scan-1.pdf", files.getJSONObject(0).getString("name"));
        assertEquals(2, files.getJSONObject(0).getInt("pages"));
        assertEquals(output(files.getJSONObject(0)).length(), files.getJSONObject(0).getLong("bytes"));
        // Pages keep the order given in the group: page 2 (200x200) comes first, then page 0
        // (300x400).
        assertEquals("200x200 300x400", pageSizes(output(files.getJSONObject(0))));
        assertEquals("500x200", pageSizes(output(files.getJSONObject(1))));
        assertNotEquals(output(files.getJSONObject(0)), output(files.getJSONObject(1)));
    }

    @Test
    public void pdfNumberLabelsPagesAfterTheSkippedOnesAtThePosition() throws Exception {
        String source = token(pdf("number.pdf", 800, 1000, 800, 1000, 800, 1000));
        // startAt 1 leaves the first page unlabelled, and numbering starts at 7 on the second
        // page. The third page therefore reads "Page 8 of 8", since the total is the last number
        // given.
        JSONObject numbered = answer(call(p -> bridge.pdfNumber("{\"sources\":[{\"token\":\"" + source + "\"}],\"startAt\":1,\"startNumber\":7,\"position\":\"top-left\",\"format\":\"page-n-of-total\"}", p)));
        try (PDDocument document = Loader.loadPDF(output(numbered))) {
            assertEquals(3, document.getNumberOfPages());
            PDFRenderer renderer = new PDFRenderer(document);
            // The first page's black quarter is in its bottom half, so any dark pixel in the top
            // half would mean it had been labelled.
            assertEquals(0, darkPixels(renderer.renderImage(0), 0, 0, 800, 500));
            // The last page's top half is white but for "Page 8 of 8" at the top left, as the
            // app's own label drawing puts it on a white page.
            Bitmap label = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
            label.eraseColor(Color.WHITE);
            PdfRenderUtils.drawWatermark(new Canvas(label), 800, 1000, "top-left", "Page 8 of 8");
            BufferedImage page = renderer.renderImage(2);
            // Each pixel of the top half must equal the reference exactly, so the label's
            // position, font and colours are all pinned by drawWatermark.
            for (int y = 0; y < 500; y++) {
                for (int x = 0; x < 800; x++) {
                    assertEquals(label.getPixel(x, y), page.getRGB(x, y));
                }
            }
        }
    }

    @Test
    public void pdfHandoutPutsTwoOrFourPagesOnEachA4Sheet() throws Exception {
        String source = token(pdf("handout.pdf", 300, 400, 300, 400, 300, 400));
        // Three pages at two per sheet need two A4 sheets; the second holds only the third page.
        JSONObject handout = answer(call(p -> bridge.pdfHandout("{\"sources\":[{\"token\":\"" + source + "\"}],\"per\":2}", p)));
        assertEquals("595x842 595x842", pageSizes(output(handout)));
        try (PDDocument document = Loader.loadPDF(output(handout))) {
            BufferedImage lastSheet = new PDFRenderer(document).renderImage(1);
            assertTrue(darkPixels(lastSheet, 0, 0, 595, 421) > 1000);
            // The third page fills the top half. Rows 421..430 are left out of both checks, and
            // everything from 431 down must stay blank.
            assertEquals(0, darkPixels(lastSheet, 0, 431, 595, 842));
        }
        // With four per sheet, all three pages fit on a single A4 sheet.
        assertEquals("595x842", pageSizes(output(answer(call(p -> bridge.pdfHandout("{\"sources\":[{\"token\":\"" + source + "\"}],\"per\":4}", p))))));
    }

    @Test
    public void pdfPageRendersThePageAsJpegAndRefusesMissingPage() throws Exception {
        String source = token(pdf("page.pdf", 300, 400, 300, 400));
        // At "low", page 1 (300x400) is rendered 1000 high, and its width of 750 keeps the 3:4
        // ratio.
        String url = answer(call(p -> bridge.pdfPage(source, p, 1, "low"))).getString("img");
        assertTrue(url.startsWith("data:image/jpeg;base64,"));
        byte[] jpeg = Base64.decode(url.substring(url.indexOf(',') + 1), 0);
        Bitmap page = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(750, page.getWidth());
        assertEquals(1000, page.getHeight());
        // (600, 800) falls in the scaled bottom-right black quarter (x 375..750, y 500..1000);
        // (150, 200) is in the white top-left.
        assertTrue(dark(page.getPixel(600, 800)));
        assertFalse(dark(page.getPixel(150, 200)));
        // The document has only indices 0 and 1, so index 2 answers "render".
        assertEquals("render", answer(call(p -> bridge.pdfPage(source, p, 2, "low"))).getString("problem"));
        // The other rows of the quality table: medium 1400 and, for any other name, high 2000.
        String medium = answer(call(p -> bridge.pdfPage(source, p, 0, "medium"))).getString("img");
        byte[] mediumJpeg = Base64.decode(medium.substring(medium.indexOf(',') + 1), 0);
        assertEquals(1400, BitmapFactory.decodeByteArray(mediumJpeg, 0, mediumJpeg.length).getHeight());
        String high = answer(call(p -> bridge.pdfPage(source, p, 0, "best"))).getString("img");
        byte[] highJpeg = Base64.decode(high.substring(high.indexOf(',') + 1), 0);
        assertEquals(2000, BitmapFactory.decodeByteArray(highJpeg, 0, highJpeg.length).getHeight());
    }

    @Test
    public void imagesMergeStacksImagesIntoOnePicture() throws Exception {
        String red = token(image("red.png", 200, 100, Color.RED));
        String blue = token(image("blue.png", 100, 100, Color.BLUE));
        // The default layout stacks vertically, and each image is scaled to the widest width. The
        // 100x100 blue image becomes 200x200.
        JSONObject merged = answer(call(p -> bridge.imagesMerge("{\"sources\":[{\"token\":\"" + red + "\"},{\"token\":\"" + blue + "\"}],\"format\":\"png\"}", p)));
        assertTrue(merged.getString("name").endsWith(".png"));
        Bitmap picture = decode(output(merged));
        assertEquals(216, picture.getWidth());
        // The sizes match an 8 px border and gap: 8+200+8 = 216 wide, and 8+100+8+200+8 = 324
        // high.
        assertEquals(324, picture.getHeight());
        assertEquals(Color.RED, picture.getPixel(108, 58));
        assertEquals(Color.BLUE, picture.getPixel(108, 216));
        // (108, 58) lies inside the red band (y 8..108), (108, 216) inside the blue band (y
        // 116..316), and (4, 4) in the white border.
        assertEquals(Color.WHITE, picture.getPixel(4, 4));
        String both = "{\"sources\":[{\"token\":\"" + red + "\"},{\"token\":\"" + blue + "\"}],\"layout\":\"";
        Bitmap row = decode(output(answer(call(p -> bridge.imagesMerge(both + "horizontal\"}", p)))));
        // The horizontal layout gives 8+200+8+100+8 = 324 wide and 8+100+8 = 116 high, as both
        // images are already 100 high.
        assertEquals(324, row.getWidth());
        assertEquals(116, row.getHeight());
        Bitmap grid = decode(output(answer(call(p -> bridge.imagesMerge(both + "grid\"}", p)))));
        // The grid result, 424x116, fits two columns of 200x100 cells with the same border and
        // gaps: 8+200+8+200+8 = 424.
        assertEquals(424, grid.getWidth());
        assertEquals(116, grid.getHeight());
    }

    @Test
    public void imageBuildExportsPdfPagesAndImagesCountingFailures() throws Exception {
        String pages = token(pdf("pages.pdf", 300, 400, 400, 300));
        String red = token(image("photo.png", 120, 60, Color.RED));
        File lost = image("lost.png", 10, 10, Color.RED);
        String gone = token(lost);
        assertTrue(lost.delete());
        // The two-page PDF gives two images and the photo gives one. The deleted file is counted
        // in failed instead of aborting the job.
        JSONObject built = answer(call(p -> bridge.imageBuild("{\"sources\":[{\"token\":\"" + pages + "\"},{\"token\":\"" + red + "\"},{\"token\":\"" + gone + "\"}],\"format\":\"png\",\"quality\":\"low\"}", p)));
        JSONArray files = built.getJSONArray("files");
        assertEquals(1, built.getInt("failed"));
        assertEquals(3, files.length());
        // PDF pages are named after the source with a 1-based page number.
        assertEquals("pages-2.png", files.getJSONObject(1).getString("name"));
        Bitmap second = decode(output(files.getJSONObject(1)));
        // The 400x300 page at "low" comes out 1000x750, so the longer side is bounded to 1000 as
        // in pdfPage.
        assertEquals(1000, second.getWidth());
        assertEquals(750, second.getHeight());
        // A picked image keeps its own 120 px width.
        assertEquals(120, decode(output(files.getJSONObject(2))).getWidth());
    }

    @Test
    public void makePdfPutsEachImageOnAPageOfTheSize() throws Exception {
        // Entries may be a data-URL string or an object with img; "text" is no image and adds no
        // page. "Letter" pages are 612x792 points.
        String id = call(p -> bridge.makePdf("{\"pages\":[\"" + dataUrl(300, 600) + "\",{\"img\":\"" + dataUrl(600, 300) + "\"},\"text\"],\"opts\":{\"size\":\"Letter\"}}", p));
        assertEquals("612x792 612x792", pageSizes(output(answer(id))));
        // Without opts, pages default to A4, 595x842.
        assertEquals("595x842", pageSizes(output(answer(call(p -> bridge.makePdf("{\"pages\":[\"" + dataUrl(300, 600) + "\"]}", p))))));
        // With no usable image, makePdf reports "empty" under "__err" rather than under "problem".
        assertEquals("empty", answer(call(p -> bridge.makePdf("{\"pages\":[\"text\"]}", p))).getString("__err"));
    }

    @Test
    public void printPdfHandsTheBuiltPdfToThePrinterAndRefusesBrokenImages() throws Exception {
        assertTrue(answer(call(p -> bridge.printPdf("{\"pages\":[\"" + dataUrl(50, 50) + "\",\"" + dataUrl(50, 50) + "\"],\"name\":\"Job\"}", p))).getBoolean("printed"));
        // The newest recorded print job is the one just sent.
        ShadowPrintManager.Printed job = ShadowPrintManager.printed.get(ShadowPrintManager.printed.size() - 1);
        assertEquals("Job", job.jobName());
        assertEquals("595x842 595x842", pageSizes(job.file()));
        // "AAAA" is valid Base64 but not an image, and this answers "pdf".
        assertEquals("pdf", answer(call(p -> bridge.printPdf("{\"pages\":[\"data:image/png;base64,AAAA\"]}", p))).getString("__err"));
    }

    /** The handler types of the tracks in an MP4 file, in order. */
    private static List<String> tracks(File file) throws IOException {
        List<String> handlers = new ArrayList<>();
        for (Track track : MovieCreator.build(file.getPath()).getTracks()) {
            // Handlers are the MP4 track kinds, such as "vide" for video and "soun" for sound.
            handlers.add(track.getHandler());
        }
        return handlers;
    }

    @Test
    public void videoBuildKeepsTheAudioTrackAndRefusesMediaWithoutOne() throws Exception {
        // Picking clip.mp4 answers its duration (1000 ms) and frame size (64x48) along with the
        // token.
        JSONObject clip = pick(new File(getClass().getResource("/clip.mp4").toURI()), "video/*");
        assertEquals(1000, clip.getInt("durationMs"));
        assertEquals(64, clip.getInt("width"));
        assertEquals(48, clip.getInt("height"));
        // The "audio" op writes an .m4a file holding only the sound track.
        JSONObject audio = answer(call(p -> bridge.videoBuild("{\"token\":\"" + clip.getString("token") + "\",\"op\":\"audio\"}", p)));
        assertTrue(audio.getString("name").endsWith(".m4a"));
        assertEquals(List.of("soun"), tracks(output(audio)));
        // With no op, the .mp4 keeps both the video and the sound track, in that order.
        JSONObject video = answer(call(p -> bridge.videoBuild("{\"token\":\"" + clip.getString("token") + "\"}", p)));
        assertTrue(video.getString("name").endsWith(".mp4"));
        assertEquals(List.of("vide", "soun"), tracks(output(video)));
        String mute = token(new File(getClass().getResource("/mute.mp4").toURI()));
        // A clip with no audio track answers "media" to the audio op.
        assertEquals("media", answer(call(p -> bridge.videoBuild("{\"token\":\"" + mute + "\",\"op\":\"audio\"}", p))).getString("problem"));
    }
}
