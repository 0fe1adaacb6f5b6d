/*
 * Acts as one adapter class for many unrelated roles: each constructor sets kind and fills value,
 * and each interface method casts value to the type its role needs, so a holder must only be used
 * through the methods that match how it was built. The roles include menu presenter callbacks,
 * delayed submenu hover actions, a ContentInfo builder, WebView provider delegation, module
 * install requests sent over a Binder, document scan result handling and barcode scanner launch.
 * Static helpers add lazily created singletons, a file-name MIME lookup and a background task
 * submitter.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.evletra.docscanner.MainActivity;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class TypedHolder implements ItemStateListener, WebViewProviderFactory, ContentInfoBuilder, Supplier, ResultCallback, OnSuccessListener, PairConsumer, MenuHoverListener, SuccessContinuation {
	/**
	 * Created lazily by instance() under the class lock, with value left null.
	 */
	public static TypedHolder instance;
	/**
	 * Created lazily by mlHandler() under LOCK; wraps a handler on a dedicated thread that is
	 * started once and kept for the process.
	 */
	public static TypedHolder mlHandler;
	public static final Settings EMPTY;
	/**
	 * Guards creation of mlHandler; it is set in the static block at the end of the class, which
	 * runs before any static method can use it.
	 */
	public static final Object LOCK;

	/**
	 * Chooses behavior in the constructors and in get(); for example 5 is the ContentInfo builder,
	 * 8 and 9 are the text helpers, and 25 is the install request.
	 */
	public final int kind;

	/**
	 * Its type depends on the constructor used; the methods cast it without checks, so a holder of
	 * the wrong kind fails with ClassCastException.
	 */
	public Object value;

	/**
	 * Kind 24 holds an empty SparseIntArray, and kind 27 holds the task of a fresh
	 * TaskCompletionSource that nothing here completes. Any other kind holds a LinkedHashMap in
	 * access order, so reads move entries to the end and iteration starts with the least recently
	 * used.
	 */
	public TypedHolder(int kind) {
		this.kind = kind;
		switch (kind) {
		case 24: {
			Object registry = Registry.cache;
			this.value = new SparseIntArray();
			return;
		}

		case 27:
			this.value = new TaskCompletionSource().getTask();
			return;

		default:
			this.value = new LinkedHashMap<>(0, 0.75F, true);
			return;
		}
	}

	/**
	 * Synchronized on the class, so concurrent first calls still create only one holder.
	 */
	public static synchronized TypedHolder instance() {
		TypedHolder holder = instance;
		if (holder == null) {
			holder = new TypedHolder(0, false);
			instance = holder;
		}

		return holder;
	}

	public static TypedHolder mlHandler() {
		TypedHolder holder;
		synchronized (LOCK) {
			holder = mlHandler;
			if (holder == null) {
				// The thread must be started before getLooper, because a thread that is not
				// running has no looper to hand back.
				HandlerThread thread = new HandlerThread("MLHandler", 9);
				thread.start();
				holder = mlHandler = new TypedHolder(thread.getLooper());
			}
		}

		return holder;
	}

	/**
	 * Falls back from the platform guess to a local table: the text after the last dot is
	 * lowercased, the first switch maps it to an index, and the second switch maps the index to a
	 * type. For example "scan.JFIF" gives "jfif", then 32, then image/jpeg. A name with no dot, an
	 * empty extension ("a.") or an unknown one ends as text/plain.
	 */
	public static String mimeTypeFor(String filename) {
		String mimeType = URLConnection.guessContentTypeFromName(filename);
		if (mimeType == null) {
			// 46 is also the index used for "mhtml"
			int index = 46;
			int dot = filename.lastIndexOf('.');
			if (dot != -1) {
				String extension = filename.substring(dot + 1).toLowerCase();
				switch (extension) {
				case "gz":
					index = 0;
					break;
				case "js":
					index = 1;
					break;
				case "bmp":
					index = 2;
					break;
				case "css":
					index = 3;
					break;
				case "gif":
					index = 4;
					break;
				case "htm":
					index = 5;
					break;
				case "ico":
					index = 6;
					break;
				case "jpg":
					index = 7;
					break;
				case "m4a":
					index = 8;
					break;
				case "m4v":
					index = 9;
					break;
				case "mht":
					index = 10;
					break;
				case "mjs":
					index = 11;
					break;
				case "mp3":
					index = 12;
					break;
				case "mp4":
					index = 13;
					break;
				case "mpg":
					index = 14;
					break;
				case "oga":
					index = 15;
					break;
				case "ogg":
					index = 16;
					break;
				case "ogm":
					index = 17;
					break;
				case "ogv":
					index = 18;
					break;
				case "pdf":
					index = 19;
					break;
				case "pjp":
					index = 20;
					break;
				case "png":
					index = 21;
					break;
				case "svg":
					index = 22;
					break;
				case "tgz":
					index = 23;
					break;
				case "tif":
					index = 24;
					break;
				case "wav":
					index = 25;
					break;
				case "xht":
					index = 26;
					break;
				case "xml":
					index = 27;
					break;
				case "zip":
					index = 28;
					break;
				case "apng":
					index = 29;
					break;
				case "flac":
					index = 30;
					break;
				case "html":
					index = 31;
					break;
				case "jfif":
					index = 32;
					break;
				case "jpeg":
					index = 33;
					break;
				case "json":
					index = 34;
					break;
				case "mpeg":
					index = 35;
					break;
				case "opus":
					index = 36;
					break;
				case "shtm":
					index = 37;
					break;
				case "svgz":
					index = 38;
					break;
				case "tiff":
					index = 39;
					break;
				case "wasm":
					index = 40;
					break;
				case "webm":
					index = 41;
					break;
				case "webp":
					index = 42;
					break;
				case "woff":
					index = 43;
					break;
				case "xhtm":
					index = 44;
					break;
				case "ehtml":
					index = 45;
					break;
				case "mhtml":
					break;
				case "pjpeg":
					index = 47;
					break;
				case "shtml":
					index = 48;
					break;
				case "xhtml":
					index = 49;
					break;
				default:
					index = -1;
					break;
				}

				// Several indices share one type, for example 0 and 23 (gz, tgz), and 10 and 46
				// (mht, mhtml).
				switch (index) {
				case 0:
				case 23:
					mimeType = "application/gzip";
					break;
				case 1:
				case 11:
					mimeType = "text/javascript";
					break;
				case 2:
					mimeType = "image/bmp";
					break;
				case 3:
					mimeType = "text/css";
					break;
				case 4:
					mimeType = "image/gif";
					break;
				case 5:
				case 31:
				case 37:
				case 45:
				case 48:
					mimeType = "text/html";
					break;
				case 6:
					mimeType = "image/x-icon";
					break;
				case 7:
				case 20:
				case 32:
				case 33:
				case 47:
					mimeType = "image/jpeg";
					break;
				case 8:
					mimeType = "audio/x-m4a";
					break;
				case 9:
				case 13:
					mimeType = "video/mp4";
					break;
				case 10:
				case 46:
					mimeType = "multipart/related";
					break;
				case 12:
					mimeType = "audio/mpeg";
					break;
				case 14:
				case 35:
					mimeType = "video/mpeg";
					break;
				case 15:
				case 16:
				case 36:
					mimeType = "audio/ogg";
					break;
				case 17:
				case 18:
					mimeType = "video/ogg";
					break;
				case 19:
					mimeType = "application/pdf";
					break;
				case 21:
					mimeType = "image/png";
					break;
				case 22:
				case 38:
					mimeType = "image/svg+xml";
					break;
				case 24:
				case 39:
					mimeType = "image/tiff";
					break;
				case 25:
					mimeType = "audio/wav";
					break;
				case 26:
				case 44:
				case 49:
					mimeType = "application/xhtml+xml";
					break;
				case 27:
					mimeType = "text/xml";
					break;
				case 28:
					mimeType = "application/zip";
					break;
				case 29:
					mimeType = "image/apng";
					break;
				case 30:
					mimeType = "audio/flac";
					break;
				case 34:
					mimeType = "application/json";
					break;
				case 40:
					mimeType = "application/wasm";
					break;
				case 41:
					mimeType = "video/webm";
					break;
				case 42:
					mimeType = "image/webp";
					break;
				case 43:
					mimeType = "application/font-woff";
					break;
				default:
					mimeType = null;
					break;
				}
			} else {
				mimeType = null;
			}
		}

		// The method never returns null: any case that finds no type becomes text/plain.
		return mimeType == null ? "text/plain" : mimeType;
	}

	/**
	 * Returns at once; the task completes when the callable finishes on the background executor,
	 * with the callable's result or its failure passed through the completion source.
	 */
	public static Task submit(Callable callable) {
		TaskCompletionSource source = new TaskCompletionSource();
		TaskRunnable runnable = new TaskRunnable(callable, source, 12, false);
		BackgroundExecutor.INSTANCE.execute(runnable);
		return source.getTask();
	}

	/**
	 * Treats value as a BasePresenter: choosing a nested menu item first closes the whole menu
	 * tree from its root, and the state is then passed to the presenter's callback when it has
	 * one.
	 */
	@Override
	public void setState(Item item, boolean checked) {
		if (item instanceof NestedMenu) {
			((NestedMenu) item).parentMenu.getRootMenu().closeMenu(false);
		}

		ItemStateListener callback = ((BasePresenter) this.value).callback;
		if (callback != null) {
			callback.setState(item, checked);
		}
	}

	/**
	 * Treats value as the install request from the (ClientApi, ApiRequest) constructor. The Parcel
	 * is written in a fixed order, interface token, callback binder, request and a null binder,
	 * which the service reads as call code 2; the reply reaches the completion source through
	 * StatusCallback.
	 */
	@Override
	public void accept(Object target, Object result) {
		com.google.android.gms.common.internal.a client = (ModuleInstallClient) target;
		TaskCompletionSource source = (TaskCompletionSource) result;
		StatusCallback callback = new StatusCallback(source, 1);
		ModuleInstallServiceProxy service = (ModuleInstallServiceProxy) client.q();
		ApiRequest request = (ApiRequest) this.value;
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(service.descriptor);
		int mode = ParcelHelper.MODE;
		parcel.writeStrongBinder(callback);
		ParcelHelper.writeParcelable(parcel, request);
		parcel.writeStrongBinder(null);
		service.transact(parcel, 2);
	}

	@Override
	public String[] getSupportedFeatures() {
		return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
	}

	/**
	 * Value must be the ContentInfo.Builder made by the (ClipData, int) constructor; the built
	 * ContentInfo is wrapped in a ValueBox and then in a payload.
	 */
	@Override
	public ContentPayload build() {
		return new ContentPayload(new ValueBox(((ContentInfo.Builder) this.value).build()));
	}

	/**
	 * Treats value as the document scanning delegate activity. The result is processed on the
	 * background executor, not the UI thread, and the activity is finished when that processing
	 * succeeds or fails; the failure listener has no executor, so Play Services calls it on the
	 * main thread.
	 */
	@Override
	public void onResult(Object result) {
		ActivityResultRecord activityResult = (ActivityResultRecord) result;
		GmsDocumentScanningDelegateActivity activity = (GmsDocumentScanningDelegateActivity) this.value;
		Context applicationContext = activity.getApplicationContext();
		ScanResultWorker worker = new ScanResultWorker(applicationContext);
		int resultCode = activityResult.resultCode;
		Intent data = activityResult.data;
		TaskCompletionSource source = new TaskCompletionSource();
		ResultProcessingTask task = new ResultProcessingTask(worker, resultCode, data, source);
		BackgroundExecutor.INSTANCE.execute(task);
		FinishListener listener = new FinishListener(activity);
		Task pending = source.getTask();
		pending.addOnSuccessListener(MainExecutors.MAIN, listener);
		pending.addOnFailureListener(new FinishListener(activity));
	}

	/**
	 * The provider returns an untyped object, which ReflectionProxy adapts to the boundary
	 * interface.
	 */
	@Override
	public WebViewProviderBoundaryInterface createWebView(WebView webview) {
		return (WebViewProviderBoundaryInterface) ReflectionProxy.castTo(WebViewProviderBoundaryInterface.class,
				((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(webview));
	}

	@Override
	public void setLinkUri(Uri uri) {
		ContentInfoApi.setLinkUri((ContentInfo.Builder) this.value, uri);
	}

	/**
	 * Returns false for the presenter's own root menu or when there is no callback; any other item
	 * must be a NestedMenu, or the cast throws.
	 */
	@Override
	public boolean contains(Item item) {
		BasePresenter presenter = (BasePresenter) this.value;
		if (item != presenter.menu) {
			MenuEntry entry = ((NestedMenu) item).item;
			ItemStateListener callback = presenter.callback;
			if (callback != null) {
				return callback.contains(item);
			}
		}

		return false;
	}

	/**
	 * Removes only the hover action posted with this menu as its token by onItemHoverEnter.
	 */
	@Override
	public void onItemHoverExit(Item model, MenuItem item) {
		((SubMenuMarker) this.value).handler.removeCallbacksAndMessages(model);
	}

	@Override
	public void setFlags(int flags) {
		ContentInfoApi.setFlags((ContentInfo.Builder) this.value, flags);
	}

	/**
	 * Kind 6 builds the request from a Context held in the box; every other kind builds it from
	 * the ScanConfig that the box supplies.
	 */
	@Override
	public Object get() {
		switch (this.kind) {
		case 6: {
			Context context = (Context) ((ValueBox) this.value).value;
			return new DetectorRequest(context, new Token(5), new ScalerSpec(5), 3);
		}
		default: {
			Token token = new Token(5);
			ScalerSpec scaler = new ScalerSpec(5);
			ScanConfig config = (ScanConfig) ((ValueBox) this.value).get();
			return new DetectorRequest(token, scaler, TimeSource.DEFAULT, config);
		}
		}
	}

	@Override
	public StaticsBoundaryInterface getStatics() {
		return (StaticsBoundaryInterface) ReflectionProxy.castTo(StaticsBoundaryInterface.class,
				((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
	}

	@Override
	public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
		return (WebkitToCompatConverterBoundaryInterface) ReflectionProxy.castTo(WebkitToCompatConverterBoundaryInterface.class,
				((WebViewProviderFactoryBoundaryInterface) this.value).getWebkitToCompatConverter());
	}

	/**
	 * Completes the worker's pending source with a null result once the step it waited on has
	 * succeeded.
	 */
	@Override
	public void onSuccess(Object result) {
		Void unused = (Void) result;
		((TaskCompletionSource) ((ScanResultWorker) this.value).pendingSource).setResult(null);
	}

	/**
	 * Cancels every pending hover action, scans menuInfos for the entry of the hovered menu, and
	 * does nothing if it is not found. Otherwise it takes the following entry, or null when the
	 * hovered menu is last; with [A, B], hovering A gives B and hovering B gives null.
	 */
	@Override
	public void onItemHoverEnter(Item selectedItem, MenuEntry menuEntry) {
		SubMenuMarker popup = (SubMenuMarker) this.value;
		Handler handler = popup.handler;
		handler.removeCallbacksAndMessages(null);
		ArrayList menuInfos = popup.menuInfos;
		int size = menuInfos.size();
		int index = 0;

		while (true) {
			if (index >= size) {
				index = -1;
				break;
			}

			if (selectedItem == ((MenuInfo) menuInfos.get(index)).menu) {
				break;
			}

			index++;
		}

		if (index == -1) {
			return;
		}

		index++;
		MenuInfo next = index < menuInfos.size() ? (MenuInfo) menuInfos.get(index) : null;
		// Delay the hover action by 200 ms, keyed by the hovered menu
		handler.postAtTime(new HoverRunnable(this, next, menuEntry, selectedItem), selectedItem, SystemClock.uptimeMillis() + 200L);
	}

	/**
	 * Runs once module availability is known. The scanner UI is used only when the modules are
	 * available and the Play services scan action resolves to an activity. Otherwise the
	 * barcode_ui module is requested once per process (guarded by the scanning flag), event 200 is
	 * logged, and a failed task is returned.
	 */
	public Task then(Object input) {
		ScannerBuilder scanner = (ScannerBuilder) this.value;
		int useScannerUi;
		if (((ModuleAvailabilityResponse) input).areModulesAvailable()) {
			PackageManager packageManager = scanner.context.getApplicationContext().getPackageManager();
			if (new Intent().setPackage("com.google.android.gms")
					.setAction("com.google.android.gms.mlkit.ACTION_SCAN_BARCODE").resolveActivity(packageManager)
					!= null) {
				useScannerUi = 1;
			} else {
				useScannerUi = 0;
			}
		} else {
			useScannerUi = 0;
		}

		Task result;
		// Both timestamps are taken under the lock, before the launch, so the completion listener
		// and the log can measure from the moment of the request.
		synchronized (ScannerBuilder.pendingLock) {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			long currentTimeMillis = System.currentTimeMillis();
			if (useScannerUi != 0) {
				AtomicReference pending = ScannerBuilder.pendingResult;
				// Only one scan may be pending; a previous one is cancelled, so its task ends as
				// cancelled instead of staying open.
				Pair previous = (Pair) pending.getAndSet(null);
				if (previous != null) {
					((CancellationTokenSource) previous.second).cancel();
				}

				CancellationTokenSource cancellation = new CancellationTokenSource();
				TaskCompletionSource source = new TaskCompletionSource(cancellation.getToken());
				pending.set(new Pair<>(source, cancellation));
				Intent intent = new Intent(scanner.context, GmsBarcodeScanningDelegateActivity.class);
				intent.putExtra("extra_supported_formats", scanner.options.formats);
				intent.putExtra("extra_allow_manual_input", false);
				intent.putExtra("extra_enable_auto_zoom", true);
				// A new task is needed because the context may not be an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				scanner.context.startActivity(intent);
				Task task = source.getTask();
				ScanResultListener listener = new ScanResultListener(scanner, elapsedRealtime, currentTimeMillis);
				task.addOnCompleteListener(MainExecutors.MAIN, listener);
				return task;
			}

			if (!ScannerBuilder.scanning) {
				ModuleLoader.request(scanner.context, "barcode_ui");
				ScannerBuilder.scanning = true;
			}

			scanner.logScanEvent(200, elapsedRealtime, currentTimeMillis);
			result = Tasks.forException(new ScannerException(200, "Waiting for the Barcode UI module to be downloaded."));
		}

		return result;
	}

	@Override
	public void setExtras(Bundle extras) {
		ContentInfoApi.setExtras((ContentInfo.Builder) this.value, extras);
	}

	/**
	 * Leaves value null; the flag is ignored, so the holder only records its kind.
	 */
	public TypedHolder(int kind, boolean flag) {
		this.kind = kind;
	}

	/**
	 * The api argument is not kept; only the request is stored, for accept() to write into the
	 * Parcel.
	 */
	public TypedHolder(ClientApi api, ApiRequest request) {
		this.kind = 25;
		this.value = request;
	}

	/**
	 * Kind 1 posts work to the given looper through a MainHandler; mlHandler() passes the looper
	 * of its own thread.
	 */
	public TypedHolder(Looper looper) {
		this.kind = 1;
		MainHandler handler = new MainHandler(looper);
		Looper.getMainLooper();
		this.value = handler;
	}

	public TypedHolder(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	/**
	 * Kind 19 wraps a nested holder of kind 3. Any other kind picks the splash implementation by
	 * SDK level and installs it at once, so building this holder changes the activity.
	 */
	public TypedHolder(MainActivity activity, int kind) {
		this.kind = kind;
		switch (kind) {
		case 19:
			this.value = new TypedHolder(3, activity);
			return;

		default: {
			PairSource splash;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				splash = new SplashScreenController(activity);
			} else {
				splash = new PairSource(activity);
			}

			splash.install();
			this.value = splash;
			return;
		}
		}
	}

	public TypedHolder(TextView view) {
		this.kind = 9;
		this.value = new EmojiTextViewHelper(view);
	}

	public TypedHolder(EditText text) {
		this.kind = 8;
		this.value = new PairSource(text, 6);
	}

	/**
	 * Kind 5: the builder created here is what build, setLinkUri, setFlags and setExtras cast
	 * value to.
	 */
	public TypedHolder(ClipData data, int source) {
		this.kind = 5;
		this.value = ContentInfoApi.createBuilder(data, source);
	}

	static {
		EMPTY = new Settings(0, false, false, 0, 0);
		LOCK = new Object();
	}
}
