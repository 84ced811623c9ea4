/*
 * Concrete binding for activity_main. mapBindings fills two slots, the RelativeLayout root and the
 * nav host container. A dirty flag set in the constructor stays nonzero until executeBindings
 * runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tron.tronprowallet.R;

public class NavHostBinding extends ContainerBinding
{
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final RelativeLayout rootLayout;

  static
  {
    // Slot 1 is the nav host container and slot 0 is reserved for the root, which gives the count
    // of 2.
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
  }

  public NavHostBinding(DataBindingComponent _bindingComponent, View root)
  {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 2, sViewsWithIds));
  }

  private NavHostBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings)
  {
    super(_bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding so the library can look the binding up from the view later.
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings()
  {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      if (mDirtyFlags != 0L)
      {
        return true;
      }
    }
    return false;
  }
}
