/*
 * Exposes native phone features to the page's JavaScript. Simple queries answer directly, but most
 * calls pack their arguments into a task object, often with a small integer code, and hand it to
 * postToUi, which runs it on the activity's UI thread. Methods that take a callbackId pass it on
 * to the task. A few methods do their work on the calling thread: isSecure and setStartScreen use
 * shared preferences, haptic drives the vibrator, and saveImage writes a JPEG file. The only state
 * held is the activity reference.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.evletra.docscanner.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

// The bridge the screen JavaScript calls into native code.
//
// JavaScript bridge methods run off the main thread.  Any UI work is posted to the
// activity's UI thread.
public final class WebBridge
{
	/**
	 * Source of the UI thread, the application context and the stored safe-area insets.
	 */
	public final MainActivity activity;
	
	public WebBridge(MainActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Answers false on every call.
	 */
	@JavascriptInterface
	public boolean adsEnabled()
	{
		return false;
	}
	
	/**
	 * Wraps the action in a UiRunnable with code 6 and posts it with runOnUiThread; when called
	 * from a bridge thread, this returns before the action runs, so no result comes back here.
	 */
	public void postToUi(Supplier action)
	{
		activity.runOnUiThread(new UiRunnable(6, action));
	}
	
	@JavascriptInterface
	public String appVersion()
	{
		return "1.0.0-noads";
	}
	
	/**
	 * Application context, used for system services, preferences and the content resolver.
	 */
	public Context appContext()
	{
		return activity.getApplicationContext();
	}
	
	@JavascriptInterface
	public boolean isSecure()
	{
		// Defaults to true when never set.
		return appContext().getApplicationContext()
						   .getSharedPreferences("snapdoc.privacy", Context.MODE_PRIVATE)
						   .getBoolean("secure", true);
	}
	
	/** Collects the data: URLs from an array of strings or {"img": ...} objects. */
	public static ArrayList<String> imageDataUrls(JSONArray array)
	{
		ArrayList<String> out = new ArrayList<>();
		// A null array gives an empty list, never null.
		if (array != null)
		{
			int n = array.length();
			for (int i = 0; i < n; i++)
			{
				// opt returns null for odd positions, so the entry falls through both type checks
				// and stays empty.
				Object entry = array.opt(i);
				String dataUrl = "";
				if (entry instanceof JSONObject)
				{
					dataUrl = ((JSONObject) entry).optString("img", "");
				}
				else
				{
					if (entry instanceof String)
					{
						dataUrl = (String) entry;
					}
				}
				// Only values with the data: prefix are kept, e.g. ["data:image/png;base64,AA",
				// {"img":"page.png"}, 5] yields one URL.
				if (dataUrl.startsWith("data:"))
				{
					out.add(dataUrl);
				}
			}
		}
		return out;
	}
	
	@JavascriptInterface
	public void haptic(String style)
	{
		Vibrator vibrator;
		// VibratorManager exists from Android 12 (S); older releases get the Vibrator service
		// directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
		{
			VibratorManager vibratorManager = appContext().getSystemService(VibratorManager.class);
			vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
		}
		else
		{
			vibrator = appContext().getSystemService(Vibrator.class);
		}
		// No service or no vibrator hardware: return without vibrating.
		if (vibrator == null || !vibrator.hasVibrator())
		{
			return;
		}
		VibrationEffect effect;
		// A null style throws NullPointerException here, before the try below.
		switch (style)
		{
			case "click":
			{
				// The device's own strength is used for this 18 ms pulse.
				effect = VibrationEffect.createOneShot(18, VibrationEffect.DEFAULT_AMPLITUDE);
			}
			break;
			case "success":
			{
				// Timings alternate off and on in ms: no delay, 18 on, 60 off, 18 on; repeat index
				// -1 plays it once.
				effect = VibrationEffect.createWaveform(new long[]{0, 18, 60, 18}, -1);
			}
			break;
			case "warn":
			{
				// Three 30 ms pulses with 80 ms gaps.
				effect = VibrationEffect.createWaveform(new long[]{0, 30, 80, 30, 80, 30}, -1);
			}
			break;
			default:
			{
				// Any other style, including unknown names, gets a 10 ms pulse.
				effect = VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE);
			}
		}
		try
		{
			vibrator.vibrate(effect);
		}
		catch (Throwable t)
		{
			// Ignore devices that lack/deny a usable vibrator during a UI vibrate.
		}
	}
	
	@JavascriptInterface
	public void share(String json)
	{
		// UiStringTask gets the bridge, one string and a code; codes in use are 0 pickImages, 1
		// share, 3 scanCode, 4 capturePhoto, 5 toast, 6 openUrl, 7 showQuietAd, 8 showRewarded and
		// 9 pickPhoto.
		postToUi(new UiStringTask(this, json, 1));
	}
	
	@JavascriptInterface
	public void capturePhoto(String callbackId)
	{
		postToUi(new UiStringTask(this, callbackId, 4));
	}
	
	@JavascriptInterface
	public void adMoment(String moment)
	{
		// ActivityTask codes in use: 0 exit, 2 loadQuietAd and 6 loadRewarded with the bridge, 3
		// with a screen name, and 7 and 8 alone; adMoment and banner use their own overloads.
		postToUi(new ActivityTask(moment, this));
	}
	
	@JavascriptInterface
	public void banner(boolean visible)
	{
		postToUi(new ActivityTask(this, visible));
	}
	
	@JavascriptInterface
	public void debugFakeBanner(boolean visible)
	{
		// Builds the same ActivityTask as banner, so both methods post the same work for the same
		// flag.
		postToUi(new ActivityTask(this, visible));
	}
	
	@JavascriptInterface
	public void debugPickFile(String payload, String callbackId)
	{
		// The UiStringTask overload with a second string in place of an int code.
		postToUi(new UiStringTask(this, callbackId, payload));
	}
	
	@JavascriptInterface
	public void declineQuietOffer()
	{
		postToUi(new ActivityTask(7));
	}
	
	@JavascriptInterface
	public void exit()
	{
		postToUi(new ActivityTask(0, this));
	}
	
	@JavascriptInterface
	public void exportFile(String data, String name, String mimeType, String callbackId)
	{
		// FileTask code 0 here; shareImage passes the same arguments with code 1.
		postToUi(new FileTask(this, data, name, mimeType, callbackId, 0));
	}
	
	@JavascriptInterface
	public void fileImage(String source, String callbackId, int limit)
	{
		// limit passes through unchanged to UiImageTask.
		postToUi(new UiImageTask(this, callbackId, source, limit));
	}
	
	@JavascriptInterface
	public void filePick(String payload, String callbackId)
	{
		// Each BridgeAction code from 0 to 13 belongs to exactly one method in this class; the
		// code is all the task receives to tell those methods apart.
		postToUi(new BridgeAction(this, callbackId, payload, 1));
	}
	
	@JavascriptInterface
	public void filePickMany(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 5));
	}
	
	@JavascriptInterface
	public void imageBuild(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 10));
	}
	
	@JavascriptInterface
	public void imagesMerge(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 8));
	}
	
	@JavascriptInterface
	public int insetBottom()
	{
		// Converts the activity's stored bottom inset from pixels to dp.
		return activity.pxToDp(activity.safeAreaBottom);
	}
	
	@JavascriptInterface
	public int insetTop()
	{
		return activity.pxToDp(activity.safeAreaTop);
	}
	
	@JavascriptInterface
	public void loadQuietAd()
	{
		postToUi(new ActivityTask(2, this));
	}
	
	@JavascriptInterface
	public void loadRewarded()
	{
		postToUi(new ActivityTask(6, this));
	}
	
	@JavascriptInterface
	public void makePdf(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 11));
	}
	
	@JavascriptInterface
	public void ocr(String image, String language, String callbackId)
	{
		// BridgeTask codes: 0 pdfSave, 1 pdfShare, 2 speak, 3 ocr; the two strings after
		// callbackId keep the order of the method's parameters.
		postToUi(new BridgeTask(3, this, callbackId, image, language));
	}
	
	@JavascriptInterface
	public void openUrl(String url)
	{
		postToUi(new UiStringTask(this, url, 6));
	}
	
	@JavascriptInterface
	public void pdfBuild(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 7));
	}
	
	@JavascriptInterface
	public void pdfHandout(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 12));
	}
	
	@JavascriptInterface
	public void pdfNumber(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 9));
	}
	
	@JavascriptInterface
	public void pdfPage(String pdf, String callbackId, int pageIndex, String format)
	{
		// pageIndex comes first in this constructor, ahead of the bridge.
		postToUi(new DeliverUriTask(pageIndex, this, callbackId, pdf, format));
	}
	
	@JavascriptInterface
	public void pdfSave(String data, String name, String callbackId)
	{
		postToUi(new BridgeTask(0, this, callbackId, data, name));
	}
	
	@JavascriptInterface
	public void pdfSaveAll(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 4));
	}
	
	@JavascriptInterface
	public void pdfShare(String data, String name, String callbackId)
	{
		postToUi(new BridgeTask(1, this, callbackId, data, name));
	}
	
	@JavascriptInterface
	public void pdfShareAll(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 6));
	}
	
	@JavascriptInterface
	public void pdfSplit(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 3));
	}
	
	@JavascriptInterface
	public void pickImages(String callbackId)
	{
		postToUi(new UiStringTask(this, callbackId, 0));
	}
	
	@JavascriptInterface
	public void pickPhoto(String callbackId)
	{
		postToUi(new UiStringTask(this, callbackId, 9));
	}
	
	@JavascriptInterface
	public void printPdf(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 13));
	}
	
	@JavascriptInterface
	public int quietMinutesLeft()
	{
		appContext();
		// Returns 0 on every call.
		return 0;
	}
	
	@JavascriptInterface
	public boolean quietOfferReady()
	{
		return false;
	}
	
	@JavascriptInterface
	public boolean rewardedReady()
	{
		return false;
	}
	
	/** Decodes a JPEG data URL and stores it under Pictures/Snapdoc; false on any failure. */
	@JavascriptInterface
	public boolean saveImage(String dataUrl, String name)
	{
		Context context = appContext();
		Object result;
		try
		{
			// Only the part after the data-URL header is Base64.
			int separator = StringUtils.indexOfSeparator(dataUrl);
			// Without a separator there is no payload, so nothing is written.
			if (separator < 0)
			{
				return false;
			}
			// Malformed Base64 throws IllegalArgumentException, which the outer catch turns into
			// false.
			byte[] bytes = Base64.decode(dataUrl.substring(separator + 1), Base64.DEFAULT);
			// A blank name uses snapdoc as the base.
			String baseName = StringUtils.isBlank(name) ? "snapdoc" : name;
			// The millisecond timestamp keeps repeated saves apart, e.g. receipt_<millis>.jpg.
			String fileName = baseName + "_" + System.currentTimeMillis() + ".jpg";
			// From Android 10 (Q) the file goes through MediaStore into a Pictures subfolder;
			// earlier releases write into the app's own external pictures directory.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			{
				ContentValues values = new ContentValues();
				// These are the raw MediaStore column names for display name, MIME type and
				// relative path.
				values.put("_display_name", fileName);
				values.put("mime_type", "image/jpeg");
				values.put("relative_path", Environment.DIRECTORY_PICTURES + "/Snapdoc");
				Uri uri = context.getContentResolver()
								 .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				// A refused insert leaves nothing to write to.
				if (uri == null)
				{
					return false;
				}
				OutputStream out = context.getContentResolver().openOutputStream(uri);
				try
				{
					// A null stream writes nothing, and the call still reports true.
					if (out != null)
					{
						out.write(bytes);
					}
				}
				catch (Throwable t)
				{
					// On a failed write the stream is closed with the cause attached, then the
					// error reaches the outer catch.
					CloseHelper.closeFinally(out, t);
					throw t;
				}
				CloseHelper.closeFinally(out, null);
			}
			else
			{
				File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Snapdoc");
				// The mkdirs result is ignored; if the folder is missing, the stream open throws
				// and the call returns false.
				dir.mkdirs();
				FileOutputStream out = new FileOutputStream(new File(dir, fileName));
				try
				{
					out.write(bytes);
				}
				catch (Throwable t)
				{
					CloseHelper.closeFinally(out, t);
					throw t;
				}
				out.close();
			}
			result = Boolean.TRUE;
		}
		catch (Throwable t)
		{
			// Any throwable, such as bad Base64 or an I/O error, becomes a Failure, and the return
			// turns it into false.
			result = new Failure(t);
		}
		return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
	}
	
	@JavascriptInterface
	public void scan(String payload, String callbackId)
	{
		postToUi(new BridgeAction(this, callbackId, payload, 0));
	}
	
	@JavascriptInterface
	public void scanCode(String callbackId)
	{
		postToUi(new UiStringTask(this, callbackId, 3));
	}
	
	@JavascriptInterface
	public void screenChanged(String screen)
	{
		postToUi(new ActivityTask(3, screen));
	}
	
	@JavascriptInterface
	public void setSecure(boolean secure)
	{
		// Window flags must change on the UI thread, so the update is posted.
		postToUi(new WindowTask(this, secure));
	}
	
	@JavascriptInterface
	public void setStartScreen(String screen)
	{
		// Only these screens may be chosen as the start screen.
		String[] allowed = {"home.html", "splash.html"};
		// Sized for the two allowed names; the membership check is exact and case-sensitive.
		LinkedHashSet<String> screens = new LinkedHashSet<>(HashSizing.capacity(2));
		for (int i = 0; i < 2; i++)
		{
			screens.add(allowed[i]);
		}
		// Unknown names are dropped silently, and no error reaches the page.
		if (!screens.contains(screen))
		{
			return;
		}
		// Stored with the screens/ prefix, e.g. home.html becomes screens/home.html; apply writes
		// in the background.
		appContext().getSharedPreferences("snapdoc", Context.MODE_PRIVATE).edit()
					.putString("start_screen", "screens/".concat(screen)).apply();
	}
	
	@JavascriptInterface
	public void setStatusBar(String color, boolean light)
	{
		// The two-argument WindowTask overload: a color string plus the light flag.
		postToUi(new WindowTask(this, color, light));
	}
	
	@JavascriptInterface
	public void shareImage(String data, String name, String mimeType, String callbackId)
	{
		postToUi(new FileTask(this, data, name, mimeType, callbackId, 1));
	}
	
	@JavascriptInterface
	public void showQuietAd(String callbackId)
	{
		postToUi(new UiStringTask(this, callbackId, 7));
	}
	
	@JavascriptInterface
	public void showRewarded(String callbackId)
	{
		postToUi(new UiStringTask(this, callbackId, 8));
	}
	
	@JavascriptInterface
	public void speak(String text, String language, String callbackId)
	{
		// Text and language reach BridgeTask code 2 in that order.
		postToUi(new BridgeTask(2, this, callbackId, text, language));
	}
	
	@JavascriptInterface
	public void stopSpeaking()
	{
		// Code 8 alone, with no bridge or arguments.
		postToUi(new ActivityTask(8));
	}
	
	@JavascriptInterface
	public void toast(String message)
	{
		// Code 5; here the string is the message itself, not a callbackId.
		postToUi(new UiStringTask(this, message, 5));
	}
	
	@JavascriptInterface
	public void videoBuild(String payload, String callbackId)
	{
		// BridgeAction code 2.
		postToUi(new BridgeAction(this, callbackId, payload, 2));
	}
}
