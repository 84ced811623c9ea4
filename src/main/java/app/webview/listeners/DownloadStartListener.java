/*
 * Handles a download started by a page in the WebView by handing it to the system DownloadManager.
 * The storage permission is checked first, and a permission-denied error is shown through the
 * hosting WebFragment when it is missing. Otherwise the file goes to the public Downloads folder.
 */
package app.webview.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;

import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.tron.tronprowallet.R;

public final class DownloadStartListener implements DownloadListener {
    public final WebFragment fragment;

    public DownloadStartListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Fragment host = this.fragment;
        // No permission request is made here; the download is dropped and only the error message
        // is shown.
        if (ContextCompat.checkSelfPermission(host.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            this.fragment.showError(host.getString(R.string.permission_denied));
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // guessFileName builds the file name from the Content-Disposition header when it has one,
        // and otherwise from the URL's last path segment and the MIME type.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(url, contentDisposition, mimetype));
        ((DownloadManager) host.requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
