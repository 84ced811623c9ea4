/*
 * Calls the WebViewClient's shouldOverrideUrlLoading directly and checks where each link goes.
 * http(s) links that contain a UrlPatterns entry open in another app, and other web links stay in
 * the WebView. File URLs, the empty string and a null WebView are left alone. magnet, tg and
 * mailto links go to another app, and an intent URL loads its browser fallback in the WebView.
 * When no app can take a link, a toast says so, except for mailto.
 */
package com.dorvera.moradiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvera.moradiya.view.mainui.fragments.WebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest {
  private WebView webView;
  private WebViewClient client;
  private ShadowActivity activity;

  @Before
  public void openWebScreen() throws Exception {
    WebFragment web = AppHost.startOffline();
    webView = web.mBinding.webView;
    client = shadowOf(webView).getWebViewClient();
    activity = shadowOf(web.requireActivity());
  }

  private void assertOpenedOutside(String url) {
    // Reads and removes the next started intent, which must be an ACTION_VIEW for exactly this
    // url.
    Intent started = activity.getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(url, started.getDataString());
  }

  @Test
  public void appLinksOpenInAnotherAppAndOtherWebLinksStay() {
    assertTrue(client.shouldOverrideUrlLoading(webView, "https://t.me/wallet_news"));
    assertOpenedOutside("https://t.me/wallet_news");
    // false leaves the link to the WebView, which loads it itself.
    assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/page"));
    assertNull(activity.getNextStartedActivity());
  }

  @Test
  public void otherSchemesAreRoutedByKind() {
    assertFalse(client.shouldOverrideUrlLoading(webView, "file:///sdcard/page.html"));
    assertFalse(client.shouldOverrideUrlLoading(webView, ""));
    // With a null WebView nothing is opened, even for a link that would otherwise leave the app.
    assertFalse(client.shouldOverrideUrlLoading(null, "https://t.me/x"));
    assertNull(activity.getNextStartedActivity());

    assertTrue(client.shouldOverrideUrlLoading(webView, "magnet:?xt=urn:btih:abc"));
    assertOpenedOutside("magnet:?xt=urn:btih:abc");
    assertTrue(client.shouldOverrideUrlLoading(webView, "tg:join?invite=abc"));
    assertOpenedOutside("tg:join?invite=abc");
    assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@example.org"));
    assertOpenedOutside("mailto:help@example.org");

    // The fallback is percent-encoded inside the intent URL and is loaded in decoded form.
    String intentUrl = "intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Fscan;end";
    assertTrue(client.shouldOverrideUrlLoading(webView, intentUrl));
    assertEquals("https://example.org/scan", shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void withNoAppForTheLinkTheUserIsTold() {
    // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
    // resolves, as a device would.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertTrue(client.shouldOverrideUrlLoading(webView, "https://wa.me/123"));
    assertEquals("No app found to handle this URL.", ShadowToast.getTextOfLatestToast());
    // Reset so the next assertion cannot pass on the earlier toast.
    ShadowToast.reset();
    assertTrue(client.shouldOverrideUrlLoading(webView, "magnet:?xt=urn:btih:abc"));
    assertEquals("No app found to handle this URL.", ShadowToast.getTextOfLatestToast());
    // mailto differs: with no mail app, it returns false and starts nothing, leaving the link to
    // the WebView.
    assertFalse(client.shouldOverrideUrlLoading(webView, "mailto:help@example.org"));
    assertNull(activity.getNextStartedActivity());
  }
}
