/*
 * WebChromeClient for the browser that handles a page's geolocation prompts and file-input
 * choosers, both of which need runtime permissions first. Each handler sets uploadPath on the
 * shared WebFragment and asks PermissionUtils.ensurePermissions. When permissions are missing, it
 * stores its arguments on the fragment so PermissionResultCallback can finish the request later.
 * For file input it builds a system chooser with optional camera and video capture, and
 * FileChooserResultCallback receives the outcome.
 */
package app.webview.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util.PermissionUtils;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class WebChromeHandler extends WebChromeClient {
    public final WebFragment fragment;
    public final WebView webView;

    public WebChromeHandler(WebFragment webFragment, WebView webView) {
        this.fragment = webFragment;
        this.webView = webView;
    }

    @Override // android.webkit.WebChromeClient
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        WebFragment webFragment = this.fragment;
        // Tells PermissionResultCallback which kind of request to resume when the permission
        // result comes back.
        webFragment.uploadPath = "LOCATION";
        Context requireContext = webFragment.requireContext();
        WebFragment webFragment2 = this.fragment;
        if (PermissionUtils.ensurePermissions(requireContext, webFragment2.uploadPath, webFragment2.filePermissionLauncher, false)) {
            if (callback != null) {
                // Allowed without retain, so the WebView will prompt again on the origin's next
                // request.
                callback.invoke(origin, true, false);
            }
        } else {
            WebFragment webFragment3 = this.fragment;
            // Origin and callback wait on the fragment until PermissionResultCallback invokes them
            // after a grant.
            webFragment3.geolocationOrigin = origin;
            webFragment3.geolocationCallback = callback;
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intent imageIntent;
        Intent videoIntent;
        WebFragment webFragment = this.fragment;
        // Overwrites any earlier value, so only the latest geolocation or file request can be
        // resumed.
        webFragment.uploadPath = "CAMERA";
        Context requireContext = webFragment.requireContext();
        WebFragment webFragment2 = this.fragment;
        if (PermissionUtils.ensurePermissions(requireContext, webFragment2.uploadPath, webFragment2.filePermissionLauncher, false)) {
            // Stored so FileChooserResultCallback can deliver the chosen Uris or a cancel.
            this.fragment.filePathCallback = valueCallback;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean wantsImage = false;
            boolean wantsVideo = false;
            scan:
            for (String acceptType : acceptTypes) {
                // split on a comma followed by an optional space
                Pattern pattern = Pattern.compile(", ?+");
                Matcher matcher = pattern.matcher(acceptType);
                List parts;
                // With no separator, the whole entry is one type.
                if (!matcher.find()) {
                    parts = CollectionsKt.listOf(acceptType.toString());
                } else {
                    ArrayList<String> found = new ArrayList<>(10);
                    int start = 0;
                    do {
                        found.add(acceptType.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    found.add(acceptType.subSequence(start, acceptType.length()).toString());
                    parts = found;
                }
                // drop trailing empty entries
                Collection types = EmptyList.INSTANCE;
                if (!parts.isEmpty()) {
                    ListIterator iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            types = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                for (String type : (String[]) types.toArray(new String[0])) {
                    switch (type) {
                        case "image/*":
                            wantsImage = true;
                            break;
                        case "video/*":
                            wantsVideo = true;
                            break;
                        // A wildcard asks for every kind, so scanning stops at once with both
                        // capture options on.
                        case "*/*":
                            wantsImage = true;
                            wantsVideo = true;
                            break scan;
                        default:
                            break;
                    }
                }
            }
            String[] acceptTypes2 = fileChooserParams.getAcceptTypes();
            // A file input with no accept attribute reports no types, which is treated as
            // accepting images and video.
            if (acceptTypes2 != null && acceptTypes2.length == 0) {
                wantsImage = true;
                wantsVideo = true;
            }
            if (wantsImage) {
                imageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // When no camera activity resolves, the capture intent is kept but gets no output
                // file and no pendingUrl.
                if (imageIntent.resolveActivity(this.webView.getContext().getPackageManager()) != null) {
                    File imageFile = null;
                    try {
                        imageFile = WebFragment.createImageFile(this.fragment);
                        imageIntent.putExtra("PhotoPath", this.fragment.pendingUrl);
                    } catch (IOException ignored) {
                    }
                    // If the file could not be created, camera capture is left out of the chooser.
                    if (imageFile != null) {
                        WebFragment webFragment3 = this.fragment;
                        // The file: path is where FileChooserResultCallback finds the photo, since
                        // the camera returns no data once an output file is given.
                        webFragment3.pendingUrl = Intrinsics.stringPlus("file:", imageFile.getAbsolutePath());
                        imageIntent.putExtra("output", Uri.fromFile(imageFile));
                    } else {
                        imageIntent = null;
                    }
                }
            } else {
                imageIntent = null;
            }
            if (wantsVideo) {
                videoIntent = new Intent("android.media.action.VIDEO_CAPTURE");
                if (videoIntent.resolveActivity(this.webView.getContext().getPackageManager()) != null) {
                    File videoFile = null;
                    try {
                        videoFile = WebFragment.createVideoFile(this.fragment);
                    } catch (IOException ignored) {
                    }
                    if (videoFile != null) {
                        WebFragment webFragment4 = this.fragment;
                        // A photo capture returns no data, so its path stays pending; a video's Uri comes back as data.
                        if (imageIntent == null || !imageIntent.hasExtra("output")) {
                            webFragment4.pendingUrl = Intrinsics.stringPlus("file:", videoFile.getAbsolutePath());
                        }
                        // The output extra makes the recorder write to the new file.
                        videoIntent.putExtra("output", Uri.fromFile(videoFile));
                    } else {
                        videoIntent = null;
                    }
                }
            } else {
                videoIntent = null;
            }
            // The main chooser target picks any openable file type, with multiple selection
            // allowed, whatever the page's accept types are.
            Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
            contentIntent.addCategory("android.intent.category.OPENABLE");
            contentIntent.setType("*/*");
            contentIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            Intent[] intentArr = new Intent[0];
            // Only the capture intents that survived become extra chooser options: both, one, or
            // none.
            if (imageIntent == null || videoIntent == null) {
                if (imageIntent != null) {
                    intentArr = new Intent[]{imageIntent};
                } else if (videoIntent != null) {
                    intentArr = new Intent[]{videoIntent};
                }
            } else {
                intentArr = new Intent[]{imageIntent, videoIntent};
            }
            Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
            chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
            chooserIntent.putExtra("android.intent.extra.TITLE", "Choose a File");
            chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
            // The upload now finishes asynchronously in FileChooserResultCallback.
            this.fragment.fileChooserLauncher.launch(chooserIntent, null);
            // Returning true promises the WebView that filePathCallback will be invoked.
            return true;
        }
        // Permissions are missing: the arguments are saved so PermissionResultCallback can replay
        // this method once they are granted.
        WebFragment webFragment5 = this.fragment;
        webFragment5.webView = webView;
        webFragment5.filePathCallback = valueCallback;
        webFragment5.fileChooserParams = fileChooserParams;
        // Returning false lets the WebView treat the chooser as not shown; the saved callback is
        // only answered by a later replay.
        return false;
    }
}
