package unnamed;

import android.webkit.WebView;

import java.util.Set;

/** Adds SCRIPT, run at the start of every document from the given origins. */
public final class DocumentStartScripts {
    /** Puts the safe-area insets back before the page's own scripts run, as navigation drops them. */
    public static final String SCRIPT = "(function(){var d=document.documentElement;if(!d||!window.AndroidNative)return;"
            + "d.style.setProperty('--sat',AndroidNative.insetTop()+'px');"
            + "d.style.setProperty('--sab',AndroidNative.insetBottom()+'px');})()";

    private DocumentStartScripts() {
    }

    public static void install(WebView web, Set origins) {
        FeatureOverrides.FACTORY.createWebView(web).addDocumentStartJavaScript(SCRIPT, (String[]) origins.toArray(new String[0]));
    }
}
