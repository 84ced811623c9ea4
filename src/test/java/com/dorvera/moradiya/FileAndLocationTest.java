/*
 * Exercises the WebChromeClient that the web screen installs, through its file chooser and
 * geolocation prompts. Each test starts from the offline web screen, calls the client as the
 * WebView would, and reads the intents MainActivity started for a result. For the chooser, the
 * tests check the content intent, the camera capture intents added for the accept types, the wait
 * for the CAMERA permission, and the delivery of picked Uris to the page exactly once. For
 * geolocation, they check the request for fine and coarse location, the silent refusal on denial,
 * and the allowing once granted.
 */
package com.dorvera.moradiya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorvera.moradiya.view.mainui.MainActivity;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.tron.tronprowallet.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileAndLocationTest {
  private WebFragment web;
  private MainActivity main;
  private WebView webView;
  private WebChromeClient chrome;
  /**
   * Collects every array the page callback receives, so tests see both the values and how many
   * times it was called.
   */
  private final List<Uri[]> picked = new ArrayList<>();
  /**
   * Kept in a field so the same callback instance is passed each time, which lets assertSame check
   * what the fragment stored.
   */
  private final ValueCallback<Uri[]> pickCallback = picked::add;

  @Before
  public void openWebScreen() throws Exception {
    web = AppHost.startOffline();
    main = (MainActivity) web.requireActivity();
    webView = web.mBinding.webView;
    chrome = webView.getWebChromeClient();
  }

  /**
   * Only the accept types vary: the mode is always open-multiple, capture is off, and createIntent
   * returns null, so the chooser must build its own intent.
   */
  private static WebChromeClient.FileChooserParams accepting(String... types) {
    return new WebChromeClient.FileChooserParams() {
      @Override public String[] getAcceptTypes() { return types; }
      @Override public int getMode() { return MODE_OPEN_MULTIPLE; }
      @Override public boolean isCaptureEnabled() { return false; }
      @Override public CharSequence getTitle() { return null; }
      @Override public String getFilenameHint() { return null; }
      @Override public Intent createIntent() { return null; }
    };
  }

  private void grant(String... permissions) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
  }

  /**
   * Registers one activity for both capture actions, so intent resolution finds a camera app.
   */
  private void installCameraApp() {
    for (String action : new String[]{MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE}) {
      ResolveInfo info = new ResolveInfo();
      info.activityInfo = new ActivityInfo();
      info.activityInfo.packageName = "camera.app";
      info.activityInfo.name = "camera.app.Capture";
      shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }
    // Creates the public Pictures directory before any capture file is needed.
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
  }

  /** Opens the chooser for the accept types and returns the capture actions it offers first. */
  private List<String> chooserCaptureActions(String... acceptTypes) {
    // true means the client kept the callback and will answer it later.
    assertTrue(chrome.onShowFileChooser(webView, pickCallback, accepting(acceptTypes)));
    // getNextStartedActivityForResult removes the intent, so each call sees the chooser it just
    // opened.
    Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
    // The picker always asks for any type and multiple files, whatever the accept types were.
    assertEquals("*/*", content.getType());
    assertTrue(content.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    List<String> actions = new ArrayList<>();
    // The initial intents are offered alongside the picker, and each must carry an EXTRA_OUTPUT
    // for the capture to write to.
    for (Parcelable initial : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
      Intent capture = (Intent) initial;
      assertTrue(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null);
      actions.add(capture.getAction());
    }
    return actions;
  }

  private List<String> list(String... actions) {
    return Arrays.asList(actions);
  }

  @Test
  public void chooserOffersCaptureAsTheAcceptTypesAsk() {
    grant(Manifest.permission.CAMERA);
    installCameraApp();
    assertEquals(list(MediaStore.ACTION_IMAGE_CAPTURE), chooserCaptureActions("image/*"));
    // The callback stays in the fragment until a result arrives, and pendingUrl holds a file:
    // location for the capture.
    assertSame(pickCallback, web.filePathCallback);
    assertTrue(web.pendingUrl.startsWith("file:"));
    assertEquals(list(MediaStore.ACTION_VIDEO_CAPTURE), chooserCaptureActions("video/*"));
    assertEquals(list(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE), chooserCaptureActions("*/*"));
    // A photo comes back without data, so the pending path is the photo's; a video's Uri comes back as data.
    assertTrue(web.pendingUrl.endsWith(".jpg"));
    assertEquals(list(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE), chooserCaptureActions());
    // A type that is neither image nor video gets the content picker with no capture intent.
    assertEquals(list(), chooserCaptureActions("application/pdf"));
  }

  /** Runs the page's request and returns the system's permission dialog that it opened. */
  private Intent requestedOn(Runnable pageRequest) {
    // The page's request reaches the system as an intent started for a result, which is read back
    // here.
    pageRequest.run();
    return shadowOf(main).getNextStartedActivityForResult().intent;
  }

  /** Answers the permission dialog as the user would. */
  private void answer(Intent request, int result) {
    // The permissions are read from the request, so the answer names exactly what was asked, and
    // every one gets the same result.
    String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    int[] results = new int[permissions.length];
    Arrays.fill(results, result);
    // A permission request always comes back RESULT_OK; the grants travel in the results extra.
    shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent()
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
  }

  @Test
  public void chooserWaitsForTheCameraPermission() {
    ShadowActivity activity = shadowOf(main);
    // Without CAMERA, the client returns false but still keeps the callback, and it asks only for
    // CAMERA, even for a PDF.
    Intent request = requestedOn(
        () -> assertFalse(chrome.onShowFileChooser(webView, pickCallback, accepting("application/pdf"))));
    assertArrayEquals(new String[]{Manifest.permission.CAMERA},
        request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
    assertSame(pickCallback, web.filePathCallback);
    // Denying shows the toast and opens no chooser.
    answer(request, PackageManager.PERMISSION_DENIED);
    assertEquals(web.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    assertNull(activity.getNextStartedActivityForResult());

    request = requestedOn(() -> chrome.onShowFileChooser(webView, pickCallback, accepting("application/pdf")));
    // The grant is also set on the application, since a later checkSelfPermission reads the
    // application's state and not the answer's extras.
    grant(Manifest.permission.CAMERA);
    answer(request, PackageManager.PERMISSION_GRANTED);
    // After the grant the chooser opens without the page asking again.
    assertEquals(Intent.ACTION_CHOOSER, activity.getNextStartedActivityForResult().intent.getAction());
    assertNull(web.webView);
  }

  /** Opens the chooser, answers it with the result and returns what the page received. */
  private Uri[] answerChooser(int resultCode, Intent data) {
    // CAMERA is granted first, so the chooser opens at once.
    grant(Manifest.permission.CAMERA);
    chrome.onShowFileChooser(webView, pickCallback, accepting("application/pdf"));
    // Answers the chooser that was just started with the given result code and data.
    shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, resultCode, data);
    assertEquals(1, picked.size());
    // The callback is cleared once answered, so a later result cannot reach the page a second
    // time.
    assertNull(web.filePathCallback);
    return picked.remove(0);
  }

  @Test
  public void chooserResultsReachThePageOnce() {
    Uri one = Uri.parse("content://files/1");
    Uri two = Uri.parse("content://files/2");
    // A single pick comes back as the intent's data.
    assertArrayEquals(new Uri[]{one}, answerChooser(Activity.RESULT_OK, new Intent().setData(one)));

    Intent several = new Intent();
    ClipData clip = ClipData.newRawUri("picked", one);
    clip.addItem(new ClipData.Item(two));
    several.setClipData(clip);
    // Several picks come back as ClipData and reach the page in order.
    assertArrayEquals(new Uri[]{one, two}, answerChooser(Activity.RESULT_OK, several));

    // With no data, the page receives the pending capture path as a Uri.
    web.pendingUrl = "file:/pictures/photo.jpg";
    assertArrayEquals(new Uri[]{Uri.parse("file:/pictures/photo.jpg")}, answerChooser(Activity.RESULT_OK, null));

    // Cancelling still answers the page once, with null.
    assertNull(answerChooser(Activity.RESULT_CANCELED, null));
  }

  @Test
  public void geolocationIsAllowedOnceThePermissionIsGranted() {
    List<String> answers = new ArrayList<>();
    // Records each answer as its origin, allow flag and retain flag.
    GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);

    Intent request =
        requestedOn(() -> chrome.onGeolocationPermissionsShowPrompt("https://a.example", callback));
    assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
        request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
    answer(request, PackageManager.PERMISSION_DENIED);
    assertEquals(web.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    // After a denial, the page's callback is never answered.
    assertTrue(answers.isEmpty());

    request = requestedOn(() -> chrome.onGeolocationPermissionsShowPrompt("https://a.example", callback));
    grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    answer(request, PackageManager.PERMISSION_GRANTED);
    // After the grant, the waiting origin is allowed and retained.
    assertEquals(list("https://a.example true true"), answers);

    chrome.onGeolocationPermissionsShowPrompt("https://b.example", callback);
    // Once the permission is held, a new origin is allowed at once with no dialog, but is not
    // retained.
    assertEquals(list("https://a.example true true", "https://b.example true false"), answers);
  }
}
