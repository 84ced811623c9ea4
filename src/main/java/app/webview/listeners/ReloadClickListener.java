/*
 * Click handler that reloads the current page in the browser's WebView, keeping its back/forward
 * history.
 */
package app.webview.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.binding.BrowserBinding;

public final class ReloadClickListener implements View.OnClickListener {
    public final View button;
    public final BrowserBinding binding;

    public ReloadClickListener(View view, BrowserBinding browserBinding) {
        this.button = view;
        this.binding = browserBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.button;
        this.binding.webView.reload();
    }
}
