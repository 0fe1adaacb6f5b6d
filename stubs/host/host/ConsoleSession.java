// The console's session inside Robolectric's sandbox: launches MainActivity with ShellApp and the host
// stand-ins, then answers one command a line (README.md). Not a test: StartConsole runs it.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.evletra.docscanner.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingWebView.class, ShadowPdfRenderer.class, ShadowPdfRendererPage.class, ShadowPdfDocument.class, ShadowPrintManager.class,
        ShadowMediaExtractor.class, ShadowMediaMuxer.class, ShadowMediaMetadataRetriever.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsoleSession {
    /** Running activities, the app's first; each one's pending launch is answered by pick or cancel. */
    final Deque<Activity> running = new ArrayDeque<>();
    final Map<Activity, Intent> waiting = new java.util.HashMap<>();
    MainActivity main;
    int printed;

    @Test
    public void run() throws Exception {
        PlayServicesHost.install(RuntimeEnvironment.getApplication());
        StorageProvider.install();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        running.push(main);
        String url = shadowOf(main.web).getLastLoadedUrl();
        System.out.println("loaded " + url);
        WebResourceResponse response = shadowOf(main.web).getWebViewClient().shouldInterceptRequest(main.web, request(url));
        String first = response.getData() == null ? "" : new BufferedReader(new InputStreamReader(response.getData())).readLine();
        // A response made without a status (the asset loader's) is answered 200 by the WebView.
        int status = response.getStatusCode() == 0 ? 200 : response.getStatusCode();
        System.out.println("served " + status + " " + response.getMimeType() + " " + first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // A double-quoted argument may hold spaces.
            List<String> parts = new ArrayList<>();
            Matcher word = Pattern.compile("\"([^\"]*)\"(?=\\s|$)|\\S+").matcher(line);
            while (word.find()) {
                parts.add(word.group(1) != null ? word.group(1) : word.group());
            }
            String[] words = parts.isEmpty() ? new String[] {""} : parts.toArray(new String[0]);
            try {
                command(words);
            } catch (Exception e) {
                System.out.println("error " + e);
            }
            settle();
        }
    }

    void command(String[] words) throws Exception {
        Activity top = running.peek();
        switch (words[0]) {
            case "":
                return;
            case "pick": {
                // The system's pickers answer with its storage provider's URIs: a folder request with a tree.
                boolean folder = waiting.containsKey(top) && Intent.ACTION_OPEN_DOCUMENT_TREE.equals(waiting.get(top).getAction());
                Intent data = new Intent();
                for (int i = 1; i < words.length; i++) {
                    File file = new File(words[i]).getAbsoluteFile();
                    Uri uri = folder ? StorageProvider.treeUri(file) : StorageProvider.documentUri(file);
                    if (i == 1) {
                        data.setData(uri);
                        data.setClipData(ClipData.newRawUri("", uri));
                    } else {
                        data.getClipData().addItem(new ClipData.Item(uri));
                    }
                }
                // A camera writes its picture where the app asked, and only says it took one.
                Uri output = waiting.containsKey(top) ? waiting.get(top).getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class) : null;
                if (output != null) {
                    try (OutputStream out = top.getContentResolver().openOutputStream(output)) {
                        out.write(Files.readAllBytes(new File(words[1]).toPath()));
                    }
                }
                answer(top, Activity.RESULT_OK, data);
                return;
            }
            case "cancel":
                answer(top, Activity.RESULT_CANCELED, null);
                return;
            case "allow":
            case "deny": {
                // The permission screen answers through the activity's result path, as on a device.
                String[] names = waiting.get(top).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] grants = new int[names.length];
                for (int i = 0; i < grants.length; i++) {
                    grants[i] = words[0].equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    if (words[0].equals("allow")) {
                        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names[i]);
                    }
                }
                answer(top, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants));
                return;
            }
            default:
                Object bridge = shadowOf(main.web).getJavascriptInterface("AndroidNative");
                for (Method method : bridge.getClass().getMethods()) {
                    if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
                        Object[] args = new Object[words.length - 1];
                        for (int i = 0; i < args.length; i++) {
                            args[i] = parse(method.getParameterTypes()[i], words[i + 1]);
                        }
                        Object result = method.invoke(bridge, args);
                        if (method.getReturnType() != void.class) {
                            System.out.println("returned " + result);
                        }
                        return;
                    }
                }
                System.out.println("no such bridge method: " + words[0] + " with " + (words.length - 1) + " arguments");
        }
    }

    static Object parse(Class<?> type, String word) {
        if (type == int.class) {
            return Integer.parseInt(word);
        }
        if (type == boolean.class) {
            return Boolean.parseBoolean(word);
        }
        return word.equals("_") ? "" : word;
    }

    /** Hands a result to the activity waiting for it, as the launched screen would. */
    void answer(Activity activity, int code, Intent data) {
        Intent launched = waiting.remove(activity);
        try {
            shadowOf(activity).receiveResult(launched, code, data);
        } catch (RuntimeException notForResult) {
            // Launched through an IntentSender: the answer goes to that request's code.
            shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, code, data);
        }
    }

    /** Runs the app's queued work, prints what the page got and what was started, runs stand-in screens. */
    void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            main.ioExecutor.submit(() -> { }).get();
            PlayServicesHost.awaitBackground();
            shadowOf(Looper.getMainLooper()).idle();
            // The host's speech engine reports ready once, as a device's does after binding.
            TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
            boolean moved = engine != null && engine != readyEngine;
            if (moved) {
                readyEngine = engine;
                spokenCount = 0;
                shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            moved |= finishScreens();
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                moved = true;
                System.out.println("started " + started.toUri(0));
                Class<?> screen = screenFor(started);
                if (screen != null) {
                    waiting.put(running.peek(), started);
                    // A copy: the controller sets its component, and the launcher's answer must match the intent as sent.
                    running.push(Robolectric.buildActivity(screen.asSubclass(Activity.class), new Intent(started)).setup().get());
                } else {
                    waiting.put(running.peek(), started);
                }
            }
            if (!moved) {
                break;
            }
        }
        RecordingWebView web = Shadow.extract(main.web);
        for (; printed < web.scripts.size(); printed++) {
            System.out.println("page " + web.scripts.get(printed));
        }
        if (readyEngine != null) {
            List<String> spoken = shadowOf(readyEngine).getSpokenTextList();
            // An engine not told a language speaks in the device's.
            Locale language = shadowOf(readyEngine).getCurrentLanguage();
            for (; spokenCount < spoken.size(); spokenCount++) {
                System.out.println("spoke " + (language != null ? language : Locale.getDefault()).toLanguageTag() + " " + spoken.get(spokenCount));
            }
        }
        for (; printedJobs < ShadowPrintManager.printed.size(); printedJobs++) {
            ShadowPrintManager.Printed job = ShadowPrintManager.printed.get(printedJobs);
            System.out.println("printed " + job.jobName() + " " + job.file());
        }
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        ShadowActivity.PermissionsRequest request = shadowOf(running.peek()).getLastRequestedPermission();
        if (request != null && request != lastPermission) {
            lastPermission = request;
            System.out.println("permission " + String.join(",", request.requestedPermissions));
        }
    }

    ShadowActivity.PermissionsRequest lastPermission;
    TextToSpeech readyEngine;
    int spokenCount;
    int printedJobs;
    android.widget.Toast lastToast;

    /** A finished stand-in screen hands its result to the activity below it. */
    boolean finishScreens() {
        boolean moved = false;
        while (running.size() > 1 && running.peek().isFinishing()) {
            Activity done = running.pop();
            moved = true;
            answer(running.peek(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
        return moved;
    }

    /** The class of a screen that runs here (a stand-in or the app's own), or null for the host's. */
    static Class<?> screenFor(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null && info.activityInfo != null ? info.activityInfo.name : null;
        try {
            return name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static WebResourceRequest request(String url) {
        // Every request here reports a main-frame GET with no gesture, no redirect and no headers,
        // whatever the URL. A WebView fills these in per request; for example, isForMainFrame is
        // false for a page's images and scripts.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
