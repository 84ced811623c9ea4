/*
 * Allows pull-to-refresh only while the WebView is scrolled to the very top.
 */
package app.webview.listeners;

import android.view.ViewTreeObserver;

import app.ui.binding.BrowserBinding;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BrowserBinding binding;

    public ScrollChangeListener(BrowserBinding browserBinding) {
        this.binding = browserBinding;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        BrowserBinding browserBinding = this.binding;
        // With refresh off at any scrollY above 0, a downward swipe inside a scrolled page scrolls
        // the page and does not start a reload.
        browserBinding.swipeRefreshLayout.setEnabled(browserBinding.webView.getScrollY() == 0);
    }
}
