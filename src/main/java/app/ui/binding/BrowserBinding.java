/*
 * Abstract view binding for the browser screen, exposing its WebView, navigation icons,
 * no-internet panel and swipe-refresh container. inflate builds the concrete BrowserScreenBinding,
 * whose constructor maps and casts the views and passes them up here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.tron.tronprowallet.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

public abstract class BrowserBinding extends ViewDataBinding
{
  public static final int NONE = 0;

  public final AppCompatImageView goBackButton;
  public final AppCompatImageView goForwardButton;
  public final AppCompatImageView reloadButton;
  public final LinearLayoutCompat linNoInternet;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final WebView webView;

  /**
   * Receives views already cast by BrowserScreenBinding in a fixed argument order. Swapping two
   * arguments of the same type would quietly assign the wrong icon to a button field.
   */
  public BrowserBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount,
    LinearLayoutCompat browserBottomNavView,
    AppCompatImageView goBackButton,
    AppCompatImageView goForwardButton,
    AppCompatImageView reloadButton,
    LinearLayoutCompat linNoInternet,
    SwipeRefreshLayout swipeRefreshLayout,
    MaterialTextView txtNoInternet,
    WebView webView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackButton = goBackButton;
    this.goForwardButton = goForwardButton;
    this.reloadButton = reloadButton;
    this.linNoInternet = linNoInternet;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  /**
   * Inflates fragment_web into parent and attaches it only when attachToParent is true, then binds
   * it with no DataBindingComponent.
   */
  public static BrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new BrowserScreenBinding(null, inflater.inflate(R.layout.fragment_web, parent, attachToParent));
  }
}
