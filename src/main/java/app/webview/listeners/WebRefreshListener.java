/*
 * Reloads the WebView when the user pulls down on the SwipeRefreshLayout.
 */
package app.webview.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BrowserBinding;

public final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final BrowserBinding binding;

    public WebRefreshListener(BrowserBinding browserBinding) {
        this.binding = browserBinding;
    }

    @Override
    public void onRefresh() {
        this.binding.webView.reload();
        // Posting the stop means the spinner clears on the UI thread's next pass, without waiting
        // for the reloaded page to finish loading.
        this.binding.swipeRefreshLayout.post(new StopRefreshRunnable(this.binding));
    }
}
