/*
 * Hosts the app's web interface in a WebView loaded from the app-asset origin and links it to
 * native features. onCreate sets up the splash screen, edge-to-edge bar styling and the
 * secure-window flag, registers the result launchers, builds a layout of the WebView above a
 * hidden banner frame, configures the WebView and its "AndroidNative" bridge, then loads a start
 * screen. Native code answers the page only by posting JavaScript through runScript, as
 * resolvePromise and pushInsetsToPage do. Request ids, callbacks and parameters wait in fields
 * between a launch and its result. reveal runs at most once per activity and paces its delayed
 * tasks against startTimeMillis.
 */
package com.evletra.docscanner;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import unnamed.ActionTask;
import unnamed.ActivityResultHandler;
import unnamed.AppCompatContextListener;
import unnamed.AppCompatStateProvider;
import unnamed.BackPressCallback;
import unnamed.BarStyle;
import unnamed.Checks;
import unnamed.CloseHelper;
import unnamed.CompatActivity;
import unnamed.CreateDocumentContract;
import unnamed.DelayedTask;
import unnamed.DocumentStartScripts;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeConfig;
import unnamed.EdgeToEdgeHostView;
import unnamed.EncodedData;
import unnamed.Failure;
import unnamed.Invokable;
import unnamed.Pair2;
import unnamed.PathRoute;
import unnamed.RequestChain;
import unnamed.ResultContract;
import unnamed.RouteEntry;
import unnamed.ScannerChromeClient;
import unnamed.ScannerHandle;
import unnamed.ScannerWebClient;
import unnamed.ScriptTask;
import unnamed.SpeechEngine;
import unnamed.SplashListener;
import unnamed.SplashScreenCompat;
import unnamed.SplashScreenCompat31;
import unnamed.StringUtils;
import unnamed.ThrowUtils;
import unnamed.TypedHolder;
import unnamed.ViewInsets;
import unnamed.VisualStateListener;
import unnamed.WebBridge;
import unnamed.WebFeatures;

public final class MainActivity extends CompatActivity {
    /**
     * Each page load is this prefix plus a relative screen path such as "screens/home.html", so
     * screen values must stay relative.
     */
    private static final String BASE = "https://appassets.androidplatform.net/assets/web/";

    /**
     * A single-thread executor runs submitted tasks one at a time in submission order; onDestroy
     * shuts it down.
     */
    public final ExecutorService ioExecutor;

    public WebView web;
    public RequestChain requestChain;
    /**
     * When true, onSaveInstanceState skips saving the WebView's history into the bundle.
     */
    public boolean stateSaveDisabled;

    public String pendingSaveId;

    public final HashMap sourceUris;

    public ValueCallback fileChooserCallback;

    public FrameLayout bannerHost;
    /**
     * These three values are in pixels; pushInsetsToPage converts them to dp before handing them
     * to the page.
     */
    public int safeAreaTop;
    public int safeAreaBottom;
    public int keyboardHeight;
    public String pendingMultiPickId;
    public String pendingPhotosId;
    public String pendingScanId;
    public String pendingPickId;
    public JSONObject pendingCameraParams;
    public String pendingSaveAllId;


    /**
     * Uptime recorded at the start of onCreate; reveal measures its 900 ms minimum from here.
     */
    public long startTimeMillis;
    /**
     * Set by the first reveal call so that later reveal and requestReveal calls return at once.
     */
    public boolean revealStarted;

    public ScannerHandle takePicture;
    public ScannerHandle pickVisualMedia;
    public ScannerHandle pdfMultiPicker;
    public ScannerHandle pickMultiple;
    public ScannerHandle treePicker;

    public String pendingRequestId;
    public final HashMap outputFiles;

    public Pair2 pendingSaveFile;
    public boolean resumed;

    public EncodedData pendingSaveData;
    public int tokenCounter;

    /**
     * Divides by the display density and truncates, falling back to 1 when density is not
     * positive; 96 px at density 2.0 gives 48, and 101 px gives 50.
     */
    public final int pxToDp(int px) {
        float density = getResources().getDisplayMetrics().density;
        Float scale = density > 0.0f ? Float.valueOf(density) : null;
        return (int) (px / (scale != null ? scale.floatValue() : 1.0f));
    }

    /**
     * The launch throws if cameraPermission has not been registered yet, which onCreate does.
     */
    public final void ensureCameraPermission(String request, JSONObject body, final Invokable callback) {
        // A granted permission runs the request at once, without storing anything.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            callback.invoke(request);
            return;
        }
        // The request, callback and body are kept so they are still at hand when the permission
        // prompt returns; a second call before then overwrites the first.
        pendingCameraRequest = request;
        pendingCameraCallback = callback;
        pendingCameraParams = body;
        ScannerHandle launcher = this.cameraPermission;
        if (launcher != null) {
            launcher.launch("android.permission.CAMERA");
        } else {
            Checks.throwUninitialized("cameraPermission");
            throw null;
        }
    }

    public String pendingCameraRequest;
    public Invokable pendingCameraCallback;
    public ScannerHandle cameraPermission;
    public ScannerHandle pdfPicker;
    public final CreateDocumentContract createDocumentContract;
    public ScannerHandle createDocumentLauncher;
    public ScannerHandle scanDocument;

    /**
     * Every call points at the same cache file, captures/capture.jpg, so each capture replaces the
     * last one; mkdirs has no effect when the folder already exists.
     */
    public final Uri newCaptureUri() {
        File dir = new File(getCacheDir(), "captures");
        dir.mkdirs();
        File file = new File(dir, "capture.jpg");
        // FileProvider.getUriForFile throws if this authority is not declared for a provider
        // covering the cache folder.
        Uri uri = FileProvider.getUriForFile(this, "com.evletra.docscanner.noads.fileprovider", file);
        uri.getClass();
        return uri;
    }

    /**
     * Reads the provider's "_display_name" column and otherwise uses the URI's last path segment;
     * a URI ending in "/42" with no name column yields "42".
     */
    public final String resolveDisplayName(Uri uri) {
        // Any failure falls back to "document.pdf".
        Object result;
        try {
            String display = null;
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    Cursor c = cursor;
                    int nameColumn = c.getColumnIndex("_display_name");
                    // getColumnIndex returns -1 when the column is absent, and moveToFirst is
                    // false on an empty cursor, so both leave display null.
                    if (nameColumn >= 0 && c.moveToFirst()) {
                        display = c.getString(nameColumn);
                    }
                } catch (Throwable th) {
                    // Closes the cursor with the error attached before rethrowing it to the outer
                    // catch.
                    CloseHelper.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
            }
            if (display == null) {
                String name = uri.getLastPathSegment();
                display = name != null ? name : "document.pdf";
            }
            result = display;
        } catch (Throwable error) {
            result = new Failure(error);
        }
        // A Failure result becomes the fallback name, so this method never returns null.
        return (String) (result instanceof Failure ? "document.pdf" : result);
    }

    public ArrayList pendingSaveAllFiles;

    /**
     * View.post lets this be called from any thread; the script runs later on the UI thread.
     */
    public final void runScript(String script) {
        View webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        webView.post(new ScriptTask(this, script, 2));
    }

    /**
     * Schedules two triggers on the web view, a visual-state callback and a delayed task after 600
     * ms, and does nothing once reveal has started.
     */
    public final void requestReveal() {
        if (revealStarted) {
            return;
        }
        WebView webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        webView.postVisualStateCallback(1L, new VisualStateListener(this));
        View webView2 = this.web;
        if (webView2 == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        webView2.postDelayed(new DelayedTask(this, 1), 600L);
    }

    public final void reveal() {
        if (revealStarted) {
            return;
        }
        revealStarted = true;
        // Keeps the splash up for at least 900 ms after start.
        long remaining = 900L - (SystemClock.uptimeMillis() - startTimeMillis);
        View webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        webView.postDelayed(new DelayedTask(this, 2), (remaining < 0L ? 0L : remaining) + 16L);
        View webView2 = this.web;
        if (webView2 == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        webView2.postDelayed(new DelayedTask(this, 3), (remaining < 0L ? 0L : remaining) + 600L);
    }

    /**
     * Sends CSS custom properties in dp to the page: --sat and --sab for the safe areas, --kb for
     * the keyboard, and --ad-on fixed at "0".
     */
    public final void pushInsetsToPage() {
        final int sat = pxToDp(safeAreaTop);
        final int sab = pxToDp(safeAreaBottom);
        int kh = pxToDp(keyboardHeight);
        final StringBuilder outBuffer = new StringBuilder();
        outBuffer.append("(function(){");
        // The script quits when the document has no root element yet, so an early call changes
        // nothing.
        outBuffer.append("var d=document.documentElement;if(!d)return;");
        outBuffer.append("var r=d.style;");
        outBuffer.append("r.setProperty('--sat','").append(sat).append("px');");
        outBuffer.append("r.setProperty('--sab','").append(sab).append("px');");
        outBuffer.append("r.setProperty('--ad-on','").append("0").append("');");
        outBuffer.append("r.setProperty('--kb','").append(kh).append("px');");
        // kb-open is set only above 80 dp; a 900 px keyboard at density 3.0 gives 300 dp and turns
        // it on.
        outBuffer.append("d.classList.toggle('kb-open',").append(kh).append(">80);");
        // __snapKeyboard is called only when the page has defined it.
        outBuffer.append("if(window.__snapKeyboard)window.__snapKeyboard(").append(kh).append(");");
        outBuffer.append("})()");
        runScript(outBuffer.toString());
    }

    /**
     * The result is turned into JSON text and then quoted again as a JavaScript string, so the
     * page receives a string it must parse; a null result arrives as the text "null".
     */
    public final void resolvePromise(String requestId, JSONObject result) {
        String serialized = result != null ? result.toString() : null;
        if (serialized == null) {
            serialized = "null";
        }
        // JSONObject.quote escapes quotes and backslashes, so both arguments form valid string
        // literals; nothing is called when the page has not defined __snapdocResolve.
        runScript("window.__snapdocResolve && window.__snapdocResolve(" + JSONObject.quote(requestId) + "," + JSONObject.quote(serialized) + ")");
    }

    /**
     * Reads the trimmed "snapdoc.screen" extra and returns null, meaning no override, when the
     * extra is missing, empty, or contains ".." or "://".
     */
    public static String screenFromIntent(Intent intent) {
        String value = null;
        if (intent != null) {
            String trimmed;
            String extra = intent.getStringExtra("snapdoc.screen");
            if (extra != null) {
                trimmed = StringUtils.trim(extra).toString();
            } else {
                trimmed = null;
            }
            value = trimmed;
        }
        String screen = value;
        if (screen == null) {
            screen = "";
        }
        if (screen.length() == 0 || StringUtils.contains(screen, "..") || StringUtils.contains(screen, "://")) {
            return null;
        }
        // "home.html" becomes "screens/home.html", while "screens/scan.html" passes through
        // unchanged.
        return screen.startsWith("screens/") ? screen : "screens/" + screen;
    }

    /**
     * Maps the text after the last dot, lowercased, to a MIME type; "Scan.PDF" gives
     * "application/pdf", while "archive", "a." and unknown extensions give
     * "application/octet-stream".
     */
    public static String guessMimeType(String name) {
        Object ext;
        int dot = StringUtils.lastDotIndex(name);
        if (dot == -1) {
            ext = "";
        } else {
            String suffix = name.substring(dot + 1, name.length());
            suffix.getClass();
            ext = suffix;
        }
        String lowerExt = ((String)ext).toLowerCase(Locale.ROOT);
        lowerExt.getClass();
        switch (lowerExt) {
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": return "image/jpeg";
            case "m4a": return "audio/mp4";
            case "txt": return "text/plain";
            case "json": return "application/json";
            case "jpeg": return "image/jpeg";
            case "webp": return "image/webp";
            default:
                break;
        }
        return "application/octet-stream";
    }

    /**
     * The saved-state provider and context listener are registered here, before onCreate runs.
     */
    public MainActivity() {
        savedStateController.registry.registerProvider("androidx:appcompat", new AppCompatStateProvider(this));
        addContextListener(new AppCompatContextListener(this));
        ioExecutor = Executors.newSingleThreadExecutor();
        sourceUris = new HashMap();
        outputFiles = new HashMap();

        CreateDocumentContract contract = new CreateDocumentContract();
        // The create-document contract starts with a generic MIME type and is kept as a field so
        // the same instance serves the launcher registered in onCreate.
        contract.mimeType = "application/octet-stream";
        createDocumentContract = contract;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Recorded before the splash screen is installed, so the reveal delay counts from the very
        // start of creation.
        startTimeMillis = SystemClock.uptimeMillis();
        SplashScreenCompat splashScreen;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = new SplashScreenCompat31(this);
        } else {
            splashScreen = new SplashScreenCompat(this);
        }
        // The splash screen is set up before super.onCreate.
        splashScreen.install();
        splashScreen.setKeepCondition(new ActivityResultHandler(this,3));
        splashScreen.setExitListener(new SplashListener(this));

        super.onCreate(savedInstanceState);
        // The status bar style passes 0 for both colors, while the navigation bar uses the shared
        // light and dark scrims.
        BarStyle statusBarStyle = new BarStyle(0,0,new ThrowUtils());
        ThrowUtils darkModeCheck = new ThrowUtils();

        int darkScrim = EdgeToEdgeConfig.darkScrim;
        int lightScrim = EdgeToEdgeConfig.lightScrim;

        BarStyle navigationBarStyle = new BarStyle(lightScrim,darkScrim,darkModeCheck);

        View root = getWindow().getDecorView();
        root.getClass();
        // The implementation is chosen by API level only once, cached in EdgeToEdgeConfig.impl,
        // and reused by later activities.
        EdgeToEdgeBase edge = EdgeToEdgeConfig.impl;
        if (edge == null) {
            int api = Build.VERSION.SDK_INT;
            if (api >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                edge = new EdgeToEdgeApi35();
            } else if (api >= Build.VERSION_CODES.R) {
                edge = new EdgeToEdgeApi30();
            } else if (api >= Build.VERSION_CODES.Q) {
                edge = new EdgeToEdgeApi29();
            } else if (api >= Build.VERSION_CODES.P) {
                edge = new EdgeToEdgeApi28();
            } else {
                edge = new EdgeToEdgeBase();
            }
            EdgeToEdgeConfig.impl = edge;
        }
        ActionTask restyle = new ActionTask(edge, statusBarStyle, navigationBarStyle, this, root);

        ViewGroup rootParent = (ViewGroup)root;
        {
            // Adds the host view once, unless a child already carries the edge-to-edge tag.
            int bodyIndex =0;
            while (true) {
                if (bodyIndex >= rootParent.getChildCount()) {
                    View host = new EdgeToEdgeHostView(restyle, rootParent.getContext());
                    host.setTag(edge);
                    host.setVisibility(View.GONE);
                    host.setWillNotDraw(true);
                    rootParent.addView(host);
                    break;
                }
                View child = rootParent.getChildAt(bodyIndex);
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                } else if (!(child.getTag() instanceof EdgeToEdgeBase)) {
                    bodyIndex++;
                } else {
                    break;
                }
            }
        }
        // Applies the bar styles right away as well as through the host view.
        restyle.run();

        Window window = getWindow();
        window.getClass();
        edge.apply(window);
        SharedPreferences privacyPrefs = getApplicationContext().getSharedPreferences("snapdoc.privacy", Context.MODE_PRIVATE);
        // FLAG_SECURE blocks screenshots and screen recording. It stays on unless the preference
        // is turned off, and a missing preference counts as on.
        if (privacyPrefs.getBoolean("secure", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // All nine launchers are registered here in onCreate, and their fields stay null until
        // this point.
        this.cameraPermission =
            this.registerForResult(
                new ActivityResultHandler(this,5),
                new ResultContract(0x6));

        this.takePicture =
            this.registerForResult(
                new ActivityResultHandler(this,6)
                ,new ResultContract(0x9));

        this.pickVisualMedia =
            this.registerForResult(
                new ActivityResultHandler(this,7)
            , new ResultContract(0x4));

        this.scanDocument =
            this.registerForResult(
                new ActivityResultHandler(this, 0x8)
            , new ResultContract(0x8));

        this.pickMultiple =
            this.registerForResult(
                new ActivityResultHandler(this,9)
            , new ResultContract(0x3)
        );

        // Uses the createDocumentContract field rather than a new contract, so a MIME type set on
        // that field applies to later launches.
        this.createDocumentLauncher =
            this.registerForResult(
                new ActivityResultHandler(this, 0xa)
            , createDocumentContract);

        this.pdfMultiPicker =
            this.registerForResult(
                new ActivityResultHandler(this, 0x0)
            , new ResultContract(0x2));

        this.treePicker =
            this.registerForResult(
                new ActivityResultHandler(this,1)
            , new ResultContract(0x1));

        this.pdfPicker =
            this.registerForResult(
                new ActivityResultHandler(this,2)
            , new ResultContract(0x0));
        // Each route entry's handler is wrapped in a PathRoute, and the list goes to RequestChain;
        // only one entry is added here.
        ArrayList routeEntries = new ArrayList<>();
        routeEntries.add(new RouteEntry(new TypedHolder(this,19)));
        ArrayList routes = new ArrayList<>();

        int count = routeEntries.size();
        {
            int index = 0;
            while (index < count) {
                Object item = routeEntries.get(index);
                index++;
                RouteEntry routeEntry = (RouteEntry) item;
                routeEntry.getClass();
                routes.add(new PathRoute(routeEntry.handler));
            }
        }
        this.requestChain = new RequestChain(16, routes);

        WebView newWebView = new WebView(this);
        newWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view's background uses the app_screen color, so areas the page has not painted show
        // that color.
        newWebView.setBackgroundColor(newWebView.getContext().getColor(com.evletra.docscanner.noads.R.color.app_screen));
        newWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        newWebView.setVerticalScrollBarEnabled(false);
        newWebView.setHorizontalScrollBarEnabled(false);
        this.web = newWebView;
        FrameLayout bannerFrame = new FrameLayout(this);
        bannerFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerFrame.setVisibility(View.GONE);
        this.bannerHost = bannerFrame;
        WebView webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        // A height of 0 with weight 1 lets the WebView fill whatever vertical space the banner
        // frame below it leaves.
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        contentLayout.addView(webView);
        View bannerView = this.bannerHost;
        if (bannerView == null) {
            Checks.throwUninitialized("bannerHost");
            throw null;
        }
        contentLayout.addView(bannerView);
        setContentView(contentLayout);
        bannerView = this.bannerHost;
        if (bannerView == null) {
            Checks.throwUninitialized("bannerHost");
            throw null;
        }
        webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        WebSettings settings = webView.getSettings();
        settings.getClass();
        // JavaScript and DOM storage are on, file and content access are off, zoom is disabled,
        // and text zoom is fixed at 100 percent.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Offscreen pre-rasterizing is turned on only when the installed WebView reports the
        // feature.
        if (WebFeatures.isSupported("OFF_SCREEN_PRERASTER")) {
            settings.setOffscreenPreRaster(true);
        }

        webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        // Exposes WebBridge to page scripts as window.AndroidNative.
        webView.addJavascriptInterface(new WebBridge(this), "AndroidNative");

        // Document-start scripts apply only to the app-asset origin; any error while installing
        // them is ignored so the page still loads.
        if (WebFeatures.isSupported("DOCUMENT_START_SCRIPT")) {
            try {
                webView = this.web;
                if (webView == null) {
                    Checks.throwUninitialized("web");
                    throw null;
                }
                Set allowedOrigins = Collections.singleton("https://appassets.androidplatform.net");
                allowedOrigins.getClass();
                DocumentStartScripts.install(webView, allowedOrigins);
            } catch (Throwable unused) {
            }
        }
        webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        webView.setWebViewClient(new ScannerWebClient(this));
        webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        webView.setWebChromeClient(new ScannerChromeClient(this));
        webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        webView.postDelayed(new DelayedTask(this,0), 2500);
        ActivityResultHandler insetsHandler = new ActivityResultHandler(this,4);
        webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        WeakHashMap insetViews = ViewInsets.views;
        ViewInsets.setListener(webView, insetsHandler);
        backDispatcher().addCallback(new BackPressCallback(this), this);

        // WebView.restoreState returns null when the bundle holds no usable state; otherwise the
        // restored history is kept and no start page is loaded.
        if (savedInstanceState != null) {
            webView = this.web;
            if (webView == null) {
                Checks.throwUninitialized("web");
                throw null;
            } else if (webView.restoreState(savedInstanceState) != null) {
                return;
            }
        }
        SharedPreferences prefs = getSharedPreferences("snapdoc", Context.MODE_PRIVATE);
        String storedScreen = prefs.getString("start_screen", null);
        String homePage = "screens/home.html";
        String splashPage = "screens/splash.html";
        // A stored start screen counts only if it is exactly the home or splash page; any other
        // value is ignored.
        String startScreen = storedScreen != null && (storedScreen.equals(homePage) || storedScreen.equals(splashPage)) ? storedScreen : null;
        webView = this.web;
        if (webView == null) {
            Checks.throwUninitialized("web");
            throw null;
        }
        // A valid intent screen comes first, then the stored start screen, then the splash page.
        String screen = screenFromIntent(getIntent());
        if (screen == null) {
            if (startScreen != null) {
                screen = startScreen;
            } else {
                screen = splashPage;
            }
        }
        webView.loadUrl(BASE + screen);
    }

    @Override
    public final void onDestroy() {
        // stop and shutdown sit in separate try blocks, so a failing stop still lets shutdown run.
        try {
            TextToSpeech tts = SpeechEngine.engine;
            if (tts != null) {
                tts.stop();
            }
        } catch (Throwable unused) {
        }
        try {
            TextToSpeech tts = SpeechEngine.engine;
            if (tts != null) {
                tts.shutdown();
            }
        } catch (Throwable unused) {
        }
        // The shared engine and its ready flag are cleared together.
        SpeechEngine.engine = null;
        SpeechEngine.ready = false;
        // Tasks already queued still run, but the executor accepts no new ones.
        this.ioExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent.
        setIntent(intent);
        String screen = screenFromIntent(intent);
        // Without a valid screen extra, the current page stays loaded.
        if (screen != null) {
            WebView webView = this.web;
            if (webView == null) {
                Checks.throwUninitialized("web");
                throw null;
            }
            webView.loadUrl(BASE + screen);
        }
    }

    /**
     * Writes the WebView history into the bundle that onCreate passes to restoreState, unless
     * stateSaveDisabled is set.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        super.onSaveInstanceState(outState);
        if (!this.stateSaveDisabled) {
            WebView webView = this.web;
            if (webView == null) {
                Checks.throwUninitialized("web");
                throw null;
            } else {
                webView.saveState(outState);
            }
        }
    }
}
