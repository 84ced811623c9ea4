/*
 * Observes the Result of the request that supplies the browser's start page and updates the
 * WebFragment's UI to match. Result.Empty shows a loading dialog, which is built once and reused.
 * Result.Success and Result.Failure hide it again. A successful response with status 1 loads its
 * content's web_view_url into the WebView and swaps the no-internet view for the WebView; any
 * other outcome shows a message through showError.
 */
package app.webview.listeners;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.network.model.MainApiResponse;
import app.ui.binding.BrowserBinding;
import app.util.Result;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.tron.tronprowallet.R;

public final class WebStateObserver implements Observer {
    public final WebFragment fragment;

    public WebStateObserver(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        WebFragment webFragment = this.fragment;
        Result result = (Result) value;
        // Empty marks a request in flight, so it shows the loading dialog.
        if (result instanceof Result.Empty) {
            // A dialog left over from an earlier load is shown again instead of inflating a new
            // one.
            Dialog dialog = webFragment.loadingDialog;
            if (dialog != null) {
                Dialog dialog2 = webFragment.loadingDialog;
                if (dialog2 == null) {
                    return;
                }
                dialog2.show();
                return;
            }
            LayoutInflater layoutInflater = webFragment.getLayoutInflater();
            if (layoutInflater == null) {
                layoutInflater = webFragment.getLayoutInflater();
            }
            View inflate = layoutInflater.inflate(R.layout.dialog_loading, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(webFragment.requireContext());
            builder.setView(inflate);
            builder.setCancelable(true);
            // Kept on the fragment so later Empty states reuse it and hideLoading can reach it.
            webFragment.loadingDialog = builder.create();
            webFragment.loadingDialog.setCancelable(true);
            Dialog dialog4 = webFragment.loadingDialog;
            if (dialog4 != null) {
                Window window = dialog4.getWindow();
                if (window != null) {
                    // Transparent window background, so only the inflated loading layout shows.
                    window.setBackgroundDrawableResource(R.color.transparent);
                }
            }
            Dialog dialog5 = webFragment.loadingDialog;
            if (dialog5 == null) {
                return;
            }
            dialog5.show();
        } else if (result instanceof Result.Success) {
            webFragment.hideLoading();
            MainApiResponse mainApiResponse = (MainApiResponse) ((Result.Success) result).value;
            // Any status other than 1 counts as an error reported by the server; with no message,
            // nothing is shown.
            if (mainApiResponse.status != 1) {
                String message = mainApiResponse.message;
                if (message == null) {
                    return;
                }
                webFragment.showError(message);
                return;
            }
            JsonObject content = mainApiResponse.content;
            if (content == null) {
                return;
            }
            // The page to open comes from the string field web_view_url inside content; if the
            // content or field is missing, the screen stays as it is.
            JsonElement jsonElement = content.get("web_view_url");
            if (jsonElement == null) {
                return;
            }
            String asString = jsonElement.getAsString();
            if (asString == null) {
                return;
            }
            BrowserBinding browserBinding = webFragment.mBinding;
            WebView webView = browserBinding.webView;
            if (webView != null) {
                // Loading replaces whatever page the WebView was showing.
                webView.loadUrl(asString);
            }
            BrowserBinding browserBinding2 = webFragment.mBinding;
            View view = browserBinding2.linNoInternet;
            if (view != null) {
                // The no-internet placeholder is hidden and the WebView made visible, so the
                // loaded page takes its place.
                view.setVisibility(View.GONE);
            }
            BrowserBinding browserBinding3 = webFragment.mBinding;
            View view2 = browserBinding3.webView;
            if (view2 == null) {
                return;
            }
            view2.setVisibility(View.VISIBLE);
        } else if (result instanceof Result.Failure) {
            webFragment.hideLoading();
            // A failure with no error body is dropped silently after the dialog closes.
            String errorBody = ((Result.Failure) result).errorBody;
            if (errorBody == null) {
                return;
            }
            webFragment.showError(errorBody);
        }
    }
}
