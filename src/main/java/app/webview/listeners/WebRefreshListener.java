package app.webview.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.BrowserBinding;

public final class WebRefreshListener implements SwipeRefreshLayout.h_2 {
    public final BrowserBinding binding;

    public WebRefreshListener(BrowserBinding browserBinding) {
        this.binding = browserBinding;
    }
}
