/*
 * Lets a component receive the WebFragment it works with.
 */
package app.webview.listeners;

import com.dorvera.moradiya.view.mainui.fragments.WebFragment;

public interface FragmentBinder {
    void injectWebFragment(WebFragment webFragment);
}
