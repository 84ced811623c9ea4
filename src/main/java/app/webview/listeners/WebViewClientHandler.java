/*
 * WebViewClient that decides which navigations stay inside the browser's WebView and which go to
 * other apps. Web links stay in the WebView unless they contain an entry of UrlPatterns.patterns.
 * Magnet and Telegram-join links go to an external VIEW intent. Intent URIs with a fallback page
 * are loaded in place when no app can open the fallback. Everything else is handed to
 * IntentLauncher.openUrl.
 */
package app.webview.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.extensions.AppExtensionKt;
import app.util.IntentLauncher;
import app.util.UrlPatterns;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;

import java.util.Collection;

public final class WebViewClientHandler extends WebViewClient {
    public final WebFragment fragment;

    public WebViewClientHandler(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        try {
            // Returning false lets the WebView load the URL itself.
            if (url == null || url.length() == 0 || webView == null) {
                return false;
            }
            String logMessage = "shouldOverrideUrlLoading url = " + url;
            // Only http and https links are compared with the patterns; for example, a link
            // containing a listed pattern opens in an outside app and true is returned.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                String[] urlPatterns = UrlPatterns.patterns;
                int length = urlPatterns.length;
                int i = 0;
                boolean matches;
                while (true) {
                    if (i >= length) {
                        matches = false;
                        break;
                    }
                    String pattern = urlPatterns[i];
                    i++;
                    // A plain substring test, so a pattern can match anywhere in the URL,
                    // including its query.
                    if (url.contains(pattern)) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    Context context = webView.getContext();
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        AppExtensionKt.toast(context, "No app found to handle this URL.");
                    }
                    // True even when no app could open the link, so the WebView stays on its
                    // current page.
                    return true;
                }
                return false;
            }
            // Local file: pages are loaded by the WebView itself.
            if (url.startsWith("file://")) {
                return false;
            }
            if (url.startsWith("magnet:?") || url.startsWith("tg:join")) {
                // The fragment's context is used here, unlike the web-link branch, which takes it
                // from the WebView.
                Context requireContext = this.fragment.requireContext();
                try {
                    requireContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    AppExtensionKt.toast(requireContext, "No app found to handle this URL.");
                }
                return true;
            }
            // The intent URI is parsed with URI_INTENT_SCHEME; only links that carry a
            // browser_fallback_url extra are handled here.
            if (url.startsWith("intent://") && Intent.parseUri(url, 1).getStringExtra("browser_fallback_url") != null) {
                // From here on url is the fallback page, so both the in-place load and the final
                // IntentLauncher call use it.
                url = Intent.parseUri(url, 1).getStringExtra("browser_fallback_url");
                Collection<ResolveInfo> queryIntentActivities = this.fragment.requireContext().getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(url)), 0);
                // No installed activity can view the fallback, so it is loaded inside the WebView.
                if (queryIntentActivities.isEmpty()) {
                    if (url != null) {
                        webView.loadUrl(url);
                    }
                    return true;
                }
            }
            Context context = webView.getContext();
            // Its return value becomes the override decision, so IntentLauncher decides whether
            // the WebView still loads the URL.
            return IntentLauncher.openUrl(context, url);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as a malformed intent URI unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so no ClassCastException occurs and the
        // original Throwable escapes as it is; the RuntimeException return type lets the caller
        // write throw.
        throw (T) thrown;
    }
}
