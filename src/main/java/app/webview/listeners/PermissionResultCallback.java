/*
 * Completes a file upload or geolocation request that was paused waiting for runtime permissions.
 * WebChromeHandler records which one is waiting in uploadPath and saves its arguments on the
 * WebFragment. This callback rechecks permissions and then either replays the saved request or
 * shows a permission-denied error.
 */
package app.webview.listeners;

import android.content.Context;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResultCallback;

import app.ui.binding.BrowserBinding;
import app.util.PermissionUtils;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.tron.tronprowallet.R;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final WebFragment fragment;

    public PermissionResultCallback(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        WebFragment webFragment = this.fragment;
        // The granted-permissions map itself is not read; the decision comes from checking the
        // permissions again.
        Map<String, Boolean> permissions = (Map) result;
        if ("CAMERA".equals(webFragment.uploadPath)) {
            Context context = webFragment.requireContext();
            // On success the saved request is run again through the WebView's current
            // WebChromeClient, which now finds the permissions in place and opens the chooser.
            if (PermissionUtils.ensurePermissions(context, webFragment.uploadPath, webFragment.filePermissionLauncher, true)) {
                BrowserBinding browserBinding = webFragment.mBinding;
                WebChromeClient webChromeClient = browserBinding.webView.getWebChromeClient();
                if (webChromeClient != null) {
                    webChromeClient.onShowFileChooser(webFragment.webView, webFragment.filePathCallback, webFragment.fileChooserParams);
                }
                // The saved WebView and params are needed only for this one replay;
                // filePathCallback is left set because the replayed chooser still has to deliver
                // to it.
                webFragment.webView = null;
                webFragment.fileChooserParams = null;
                return;
            }
        } else if ("LOCATION".equals(webFragment.uploadPath)) {
            Context context = webFragment.requireContext();
            if (PermissionUtils.ensurePermissions(context, webFragment.uploadPath, webFragment.filePermissionLauncher, true)) {
                GeolocationPermissions.Callback callback = webFragment.geolocationCallback;
                if (callback != null) {
                    // The third argument, retain, is true here, so the WebView remembers the grant
                    // for this origin and does not ask again.
                    callback.invoke(webFragment.geolocationOrigin, true, true);
                }
                webFragment.geolocationOrigin = null;
                webFragment.geolocationCallback = null;
                return;
            }
        } else {
            // Any other uploadPath means no request is waiting, so neither a replay nor an error
            // follows.
            return;
        }
        // Reached only when the camera or location recheck still fails.
        String message = webFragment.getString(R.string.permission_denied);
        webFragment.showError(message);
    }
}
