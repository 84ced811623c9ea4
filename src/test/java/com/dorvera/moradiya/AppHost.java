/*
 * Drives the app end to end under Robolectric against a local WalletApiServer, whose base URL
 * reaches the app through the api.base.url system property. run steps through the splash, waits
 * out its delay, follows its started intent into MainActivity and prints what the web screen ended
 * up showing. The static helpers are the shared steps. startWebScreen builds MainActivity against
 * a chosen API, and startOffline points it at a stopped server so the call fails. webFragment
 * finds the nav host's first child, and awaitAnswer pumps the main looper until the view model
 * leaves Result.Empty.
 */
package com.dorvera.moradiya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import apistub.WalletApiServer;
import app.util.Result;
import com.dorvera.moradiya.view.SplashActivity;
import com.dorvera.moradiya.view.mainui.MainActivity;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.tron.tronprowallet.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as a user would, with Robolectric as its host (see README): starts the API stand-in,
 * launches SplashActivity, follows it to MainActivity and prints what the user sees. The tests share
 * its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

  @Test
  public void run() throws Exception {
    WalletApiServer server = WalletApiServer.start(System.getProperty("app.page", "https://example.org/"),
        Integer.parseInt(System.getProperty("app.status", "1")), System.getProperty("app.message", "ok"));
    // Set before any activity is built, the same order startWebScreen keeps.
    System.setProperty("api.base.url", server.baseUrl());
    try {
      Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      System.out.println("screen: " + splash.getClass().getSimpleName());
      // Three seconds covers the splash delay; LaunchTest shows the next activity starts between
      // 2.9 s and 3.1 s of idle time.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      // getNextStartedActivity also removes the intent from the recorded queue.
      Intent next = shadowOf(splash).getNextStartedActivity();
      MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
      System.out.println("screen: " + main.getClass().getSimpleName());
      WebFragment web = webFragment(main);
      System.out.println("loading dialog shown: " + (web.loadingDialog != null));
      awaitAnswer(web);
      // A null last URL is read as the screen having shown a toast instead of a page.
      String loaded = shadowOf(web.mBinding.webView).getLastLoadedUrl();
      System.out.println(loaded != null ? "WebView loaded: " + loaded : "message shown: " + ShadowToast.getTextOfLatestToast());
    } finally {
      // Stopped in finally so a failed step does not leave the server running for later tests.
      server.stop();
    }
  }

  /** Starts MainActivity against the API at baseUrl and returns its web screen. */
  static WebFragment startWebScreen(String baseUrl) {
    System.setProperty("api.base.url", baseUrl);
    return webFragment(Robolectric.buildActivity(MainActivity.class).setup().get());
  }

  /** The web screen with its API call answered as failed (the API stand-in already stopped). */
  static WebFragment startOffline() throws Exception {
    // Starting and then stopping yields a base URL on which nothing listens, so the screen's API
    // call fails with a network error.
    WalletApiServer server = WalletApiServer.start("https://example.org/", 1, "ok");
    server.stop();
    WebFragment web = startWebScreen(server.baseUrl());
    awaitAnswer(web);
    return web;
  }

  static WebFragment webFragment(MainActivity main) {
    NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    // Takes the nav host's first child to be the WebFragment; get(0) throws if the host has no
    // child yet.
    return (WebFragment) host.getChildFragmentManager().getFragments().get(0);
  }

  /** Runs the main looper until the API call has answered (10 s at most). */
  static void awaitAnswer(WebFragment web) throws InterruptedException {
    // Uses wall-clock time, not looper time, because the answer arrives from outside the paused
    // main looper and needs real time to pass.
    long end = System.currentTimeMillis() + 10_000;
    // Result.Empty is the value getURL sets first, so any other value means the answer has
    // arrived; after the 10 s deadline the loop ends without failing.
    while (web.getViewModelLazy().getMNavigation().getValue() instanceof Result.Empty
        && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // A final idle runs whatever the answer posted, such as the page load or the toast.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
