/*
 * Checks the web screen's browser controls: back, forward and reload buttons, pull-to-refresh,
 * enabling the refresh layout by scroll position, and back and up navigation in MainActivity.
 * Every test starts offline, so no page load interferes. History is faked with
 * ShadowWebView.pushEntryToHistory, and scroll changes are delivered by firing the view tree
 * observer through reflection.
 */
package com.dorvera.moradiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BrowserBinding;
import com.dorvera.moradiya.view.mainui.MainActivity;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BrowserControlsTest {

  @Test
  public void buttonsMoveThroughHistoryOnlyWhenThereIsOne() throws Exception {
    BrowserBinding binding = AppHost.startOffline().mBinding;
    ShadowWebView webView = shadowOf(binding.webView);
    // With an empty history, neither button may reach the WebView.
    binding.goBackButton.performClick();
    binding.goForwardButton.performClick();
    assertEquals(0, webView.getGoBackInvocations());
    assertEquals(0, webView.getGoForwardInvocations());

    // Two entries leave the current page at b, so back reaches a and forward returns to b.
    webView.pushEntryToHistory("https://example.org/a");
    webView.pushEntryToHistory("https://example.org/b");
    binding.goBackButton.performClick();
    assertEquals("https://example.org/a", binding.webView.getUrl());
    binding.goForwardButton.performClick();
    assertEquals("https://example.org/b", binding.webView.getUrl());
    binding.reloadButton.performClick();
    assertEquals(1, webView.getReloadInvocations());
  }

  @Test
  public void pullToRefreshReloadsAndStopsOnlyAtTheTop() throws Exception {
    BrowserBinding binding = AppHost.startOffline().mBinding;
    SwipeRefreshLayout layout = binding.swipeRefreshLayout;
    // Refreshing is set by hand because the listener is called directly rather than through a
    // swipe.
    layout.setRefreshing(true);
    // mListener is SwipeRefreshLayout's private listener field; reading it by reflection reaches
    // the listener the fragment installed.
    ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    assertEquals(1, shadowOf(binding.webView).getReloadInvocations());
    // Idles first, because the spinner is cleared only after queued main-thread work runs.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(layout.isRefreshing());

    // Scrolled down 300 px, pull-to-refresh is disabled; back at 0, it is enabled again.
    scrollWebView(binding, 300);
    assertFalse(layout.isEnabled());
    scrollWebView(binding, 0);
    assertTrue(layout.isEnabled());
  }

  @Test
  public void recreatedViewLeavesNoScrollListenerBehind() throws Exception {
    WebFragment web = AppHost.startOffline();
    BrowserBinding old = web.mBinding;
    // Detaching and attaching destroys and recreates the fragment's view, which gives a new
    // binding while the old one stays reachable here.
    web.getParentFragmentManager().beginTransaction().detach(web).commitNow();
    web.getParentFragmentManager().beginTransaction().attach(web).commitNow();
    // Scrolling the old WebView must change nothing; a listener left on it would disable a layout
    // on the dispatch below.
    old.webView.scrollTo(0, 300);
    scrollWebView(web.mBinding, 0);
    assertTrue(old.swipeRefreshLayout.isEnabled());
    assertTrue(web.mBinding.swipeRefreshLayout.isEnabled());
  }

  private static void scrollWebView(BrowserBinding binding, int y) {
    binding.webView.scrollTo(0, y);
    // dispatchOnScrollChanged is hidden ViewTreeObserver API; calling it runs the scroll-changed
    // listeners that a real scroll triggers during drawing.
    ReflectionHelpers.callInstanceMethod(binding.swipeRefreshLayout.getViewTreeObserver(), "dispatchOnScrollChanged");
  }

  @Test
  public void backGoesBackInTheWebViewThenFinishes() throws Exception {
    WebFragment web = AppHost.startOffline();
    MainActivity main = (MainActivity) web.requireActivity();
    WebView webView = web.mBinding.webView;
    shadowOf(webView).pushEntryToHistory("https://example.org/a");
    shadowOf(webView).pushEntryToHistory("https://example.org/b");

    // The toolbar's up item goes through navigateUp, which steps the WebView back while it has
    // history and keeps the activity open.
    assertTrue(main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    assertEquals("https://example.org/a", webView.getUrl());
    assertFalse(main.isFinishing());

    // At a, the first entry, there is nothing left to go back to, so the back callback's
    // navigateUp finishes the activity.
    main.getOnBackPressedDispatcher().onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void upFromAnotherDestinationWithOneEntryStopsAtTheRootGraph() throws Exception {
    MainActivity main = (MainActivity) AppHost.startOffline().requireActivity();
    // -1 is not the web destination's id; with only the start destination on the stack, navigateUp
    // neither finishes nor starts an activity.
    main.setCurrentDestinationId(-1);
    main.navigateUp();
    assertFalse(main.isFinishing());
    assertNull(shadowOf(main).getNextStartedActivity());
  }
}
