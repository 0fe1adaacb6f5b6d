package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evletra.docscanner.MainActivity;

/** Serves the app's own pages from its assets, and asks for the reveal once a page has loaded. */
public final class ScannerWebClient extends WebViewClient {
    public final MainActivity activity;

    public ScannerWebClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return activity.requestChain.intercept(request.getUrl());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.requestReveal();
    }
}
