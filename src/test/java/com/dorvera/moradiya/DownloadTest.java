/*
 * Calls the WebView's download listener directly and inspects what the system DownloadManager
 * received. With storage permission, exactly one request is enqueued with the URL, the MIME type
 * and a destination in the public Download folder. Without the permission, nothing is enqueued and
 * the permission-denied toast is shown.
 */
package com.dorvera.moradiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.webkit.DownloadListener;

import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.tron.tronprowallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
  private static final String URL = "https://example.org/files/get?id=7";

  private static ShadowDownloadManager startDownload(WebFragment web) {
    DownloadListener listener = shadowOf(web.mBinding.webView).getDownloadListener();
    // The URL ends in get?id=7, so report.pdf in the destination can only come from the
    // content-disposition filename.
    listener.onDownloadStart(URL, "agent", "attachment; filename=\"report.pdf\"", "application/pdf", 1024);
    return shadowOf((DownloadManager) web.requireContext().getSystemService(Context.DOWNLOAD_SERVICE));
  }

  @Test
  public void grantedDownloadIsEnqueuedToDownloads() throws Exception {
    // Granted before the screen starts, so the listener finds it when the download begins.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ShadowDownloadManager downloads = startDownload(AppHost.startOffline());
    assertEquals(1, downloads.getRequestCount());
    ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
    assertEquals(URL, request.getUri().toString());
    assertEquals("application/pdf", request.getMimeType());
    // The destination string is the assertion message, so a failure shows the actual path.
    assertTrue(request.getDestination().toString(), request.getDestination().toString().endsWith("/Download/report.pdf"));
  }

  @Test
  public void withoutStoragePermissionNothingIsEnqueued() throws Exception {
    WebFragment web = AppHost.startOffline();
    assertEquals(0, startDownload(web).getRequestCount());
    // The toast text is compared with the fragment's own string resource rather than a literal.
    assertEquals(web.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
  }
}
