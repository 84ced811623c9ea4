package app.webview.listeners;

import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

import com.dorvera.moradiya.view.mainui.fragments.WebFragment;

public final class DownloadStartListener implements DownloadListener {
    public final WebFragment fragment;

    public DownloadStartListener(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Fragment host = this.fragment;
        b.h.c.a.a(host.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
