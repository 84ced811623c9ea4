/*
 * Drives the wallet web screen against a local WalletApiServer: status 1 must load the returned
 * page URL, any other status must toast the server message and load nothing, and an unreachable
 * server must toast the no-internet string. Each screen test opens WebFragment through AppHost
 * with the server's base URL, calls awaitAnswer, then checks the WebView shadow, the latest toast
 * and the loading dialog; ApiInterceptor is also tested on its own.
 */
package com.dorvera.moradiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import apistub.WalletApiServer;
import app.di.data.api.remote.RemoteDataSource;
import app.network.fallback.ApiInterceptor;
import app.util.Result;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.tron.tronprowallet.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletPageTest {

  /**
   * Used where only the end state matters; the first test calls both AppHost steps itself so it
   * can inspect the dialog between them.
   */
  private static WebFragment openAgainst(WalletApiServer server) throws Exception {
    WebFragment web = AppHost.startWebScreen(server.baseUrl());
    AppHost.awaitAnswer(web);
    return web;
  }

  /** A fast answer can arrive before the screen shows, and then no loading dialog was needed. */
  private static void assertLoadingGone(WebFragment web) {
    assertTrue(web.loadingDialog == null || !web.loadingDialog.isShowing());
  }

  @Test
  public void statusOneLoadsThePageUrl() throws Exception {
    // The 1000 ms delay holds the answer back, so the dialog is still showing right after
    // startWebScreen.
    WalletApiServer server = WalletApiServer.start("https://wallet.example/home", 1, "ok", 1000);
    try {
      WebFragment web = AppHost.startWebScreen(server.baseUrl());
      assertTrue(web.loadingDialog.isShowing());
      Dialog first = web.loadingDialog;
      // A navigation value of Result.Empty must reuse the existing dialog rather than create
      // another, hence the identity check that follows.
      web.getViewModelLazy().getMNavigation().setValue(Result.Empty.INSTANCE);
      assertSame(first, web.loadingDialog);
      AppHost.awaitAnswer(web);
      assertEquals("https://wallet.example/home", shadowOf(web.mBinding.webView).getLastLoadedUrl());
      assertFalse(web.loadingDialog.isShowing());
      assertEquals(View.GONE, web.mBinding.linNoInternet.getVisibility());
      assertEquals(View.VISIBLE, web.mBinding.webView.getVisibility());
    } finally {
      server.stop();
    }
  }

  @Test
  public void otherStatusShowsTheMessageAndLoadsNothing() throws Exception {
    // No delay here, so the answer may beat the screen and the dialog may never exist, which is
    // why assertLoadingGone is used.
    WalletApiServer server = WalletApiServer.start("https://wallet.example/home", 0, "Under maintenance");
    try {
      WebFragment web = openAgainst(server);
      assertEquals("Under maintenance", ShadowToast.getTextOfLatestToast());
      assertNull(shadowOf(web.mBinding.webView).getLastLoadedUrl());
      assertLoadingGone(web);
    } finally {
      server.stop();
    }
  }

  @Test
  public void unreachableApiShowsNoInternet() throws Exception {
    WalletApiServer server = WalletApiServer.start("https://wallet.example/home", 1, "ok");
    // Stopped before the screen opens, so nothing answers at the base URL.
    server.stop();
    WebFragment web = openAgainst(server);
    assertEquals(web.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(web.mBinding.webView).getLastLoadedUrl());
  }

  @Test
  public void interceptorAnswersNetworkFailureWithLocal500() throws Exception {
    // Added after ApiInterceptor, so its chain.proceed call throws this IOException and
    // ApiInterceptor must build the 500 itself without any connection.
    Interceptor failing = chain -> {
      throw new IOException("unreachable");
    };
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(new ApiInterceptor(new RemoteDataSource(), RuntimeEnvironment.getApplication()))
        .addInterceptor(failing).build();
    Response response = client.newCall(new Request.Builder().url("http://localhost/tron_wallet").build()).execute();
    assertEquals(500, response.code());
    String body = response.body().string();
    assertTrue(body, body.contains(RuntimeEnvironment.getApplication().getString(R.string.no_internet)));
    // Matched as raw text, so a space after the colon would fail this check.
    assertTrue(body, body.contains("\"status\":0"));
  }
}
