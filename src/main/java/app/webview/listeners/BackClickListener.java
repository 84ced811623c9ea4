/*
 * Click handler that steps the browser's WebView back one entry in its session history; it does
 * nothing when there is no earlier page.
 */
package app.webview.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.BrowserBinding;

public final class BackClickListener implements View.OnClickListener {
    public final View button;
    public final BrowserBinding binding;

    public BackClickListener(View view, BrowserBinding browserBinding) {
        this.button = view;
        this.binding = browserBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.button;
        // canGoBack is false while the first loaded page is showing, so a click there is ignored
        // instead of leaving the WebView.
        if (this.binding.webView.canGoBack()) {
            this.binding.webView.goBack();
        }
    }
}
