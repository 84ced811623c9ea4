/*
 * Receives the result of the file chooser launched by WebChromeHandler and delivers the selected
 * Uris to the page's pending file upload. The ValueCallback, and the camera output path in
 * pendingUrl, are read from the shared WebFragment. The callback is always cleared at the end, so
 * each chooser launch answers exactly one upload request.
 */
package app.webview.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorvera.moradiya.view.mainui.fragments.WebFragment;

public final class FileChooserResultCallback implements ActivityResultCallback {
    public final WebFragment fragment;

    public FileChooserResultCallback(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        WebFragment webFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) result;
        // Any result other than RESULT_OK, such as the user backing out, lands in the else branch
        // and cancels the upload.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // No upload is waiting, so there is nothing to deliver; the field is already null.
            if (webFragment.filePathCallback == null) {
                return;
            }
            ClipData clipData = null;
            String dataString = null;
            try {
                Intent intent = activityResult.getData();
                ClipData resultClipData = intent == null ? null : intent.getClipData();
                Intent intent2 = activityResult.getData();
                if (intent2 != null) {
                    dataString = intent2.getDataString();
                }
                clipData = resultClipData;
            } catch (Exception ignored) {
            }
            Uri[] uris;
            // A camera capture that was given an output file returns no data, so the photo or
            // video written to the path saved in pendingUrl is sent instead.
            if (clipData == null && dataString == null && webFragment.pendingUrl != null) {
                Uri uri = Uri.parse(webFragment.pendingUrl);
                uris = new Uri[]{uri};
            } else {
                Intent intent3 = activityResult.getData();
                // With multiple selection allowed, several picked files arrive as ClipData items;
                // for example, choosing two files gives itemCount 2 and an array of two Uris in
                // selection order.
                if ((intent3 == null ? null : intent3.getClipData()) != null) {
                    int index = 0;
                    Intent intent5 = activityResult.getData();
                    ClipData selectedItems = intent5.getClipData();
                    int itemCount = selectedItems.getItemCount();
                    Uri[] uriArr = new Uri[itemCount];
                    while (index < itemCount) {
                        int next = index + 1;
                        Intent intent6 = activityResult.getData();
                        ClipData itemClipData = intent6.getClipData();
                        Uri itemUri = itemClipData.getItemAt(index).getUri();
                        uriArr[index] = itemUri;
                        index = next;
                    }
                    uris = uriArr;
                } else {
                    Intent intent7 = activityResult.getData();
                    // A single picked file arrives as the intent's data string rather than as
                    // ClipData.
                    Uri parsed = Uri.parse(intent7 == null ? null : intent7.getDataString());
                    uris = new Uri[]{parsed};
                }
            }
            ValueCallback<Uri[]> valueCallback = webFragment.filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(uris);
            }
        } else {
            // Delivering null tells the WebView the chooser was cancelled, so the page can open it
            // again later.
            ValueCallback<Uri[]> valueCallback2 = webFragment.filePathCallback;
            if (valueCallback2 != null) {
                valueCallback2.onReceiveValue(null);
            }
        }
        // Cleared on every path so a later result cannot be delivered to a callback that has
        // already been answered.
        webFragment.filePathCallback = null;
    }
}
