/*
 * Hides the SwipeRefreshLayout's spinning refresh indicator; it is posted to the UI thread after a
 * pull-to-refresh reload.
 */
package app.webview.listeners;

import app.ui.binding.BrowserBinding;

public final class StopRefreshRunnable implements Runnable {
    public final BrowserBinding binding;

    public StopRefreshRunnable(BrowserBinding browserBinding) {
        this.binding = browserBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BrowserBinding browserBinding = this.binding;
        browserBinding.swipeRefreshLayout.setRefreshing(false);
    }
}
