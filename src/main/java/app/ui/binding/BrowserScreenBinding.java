/*
 * Concrete binding for fragment_web. mapBindings walks the inflated tree into an eight-slot array
 * using the id table, and the constructor casts those slots into the parent's fields. A dirty flag
 * then tracks whether a rebind is still pending: it is set to 1 at construction and cleared by
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.tron.tronprowallet.R;

public class BrowserScreenBinding extends BrowserBinding {
  /**
   * Maps each view id to its array slot. Slot 0 is kept for the root, which is why mapBindings is
   * asked for 8 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.wv, 1);
    sViewsWithIds.put(R.id.linNoInternet, 2);
    sViewsWithIds.put(R.id.txtNoInternet, 3);
    sViewsWithIds.put(R.id.browser_bottom_nav_view, 4);
    sViewsWithIds.put(R.id.ivGoBack, 5);
    sViewsWithIds.put(R.id.ivGoFroward, 6);
    sViewsWithIds.put(R.id.ivReload, 7);
  }

  public long mDirtyFlags = -1L;

  public BrowserScreenBinding(DataBindingComponent _bindingComponent, View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 8, sViewsWithIds));
  }

  private BrowserScreenBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root SwipeRefreshLayout and slot 1 is the WebView. Slots 5 to 7 hold the back,
    // forward and reload icons.
    super(_bindingComponent,
      root,
      0,
      (LinearLayoutCompat) bindings[4],
      (AppCompatImageView) bindings[5],
      (AppCompatImageView) bindings[6],
      (AppCompatImageView) bindings[7],
      (LinearLayoutCompat) bindings[2],
      (SwipeRefreshLayout) bindings[0],
      (MaterialTextView) bindings[3],
      (WebView) bindings[1]);
    swipeRefreshLayout.setTag(null);
    // Keying this binding on the root lets the data binding library find it again from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
}
