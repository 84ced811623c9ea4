/*
 * Holds four fixed strings in a shared array; final fixes only the reference, so the elements can
 * still be reassigned.
 */
package app.util;

/**
 * Parts of http(s) links that belong to other apps; WebViewClientHandler opens those outside the WebView.
 */
public final class UrlPatterns {
  public static final String[] patterns = {
      "play.google.com", "t.me/", "wa.me/", "api.whatsapp.com"
  };
}
