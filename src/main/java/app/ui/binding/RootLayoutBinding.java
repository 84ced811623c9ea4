/*
 * Concrete splash binding: mapBindings with one slot and no id table yields just the
 * RelativeLayout root. The dirty flag is 1 after construction and drops to 0 once executeBindings
 * runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tron.tronprowallet.R;

public class RootLayoutBinding extends LayoutBinding {
  public long mDirtyFlags = -1L;
  public final RelativeLayout rootLayout;

  public RootLayoutBinding(DataBindingComponent _bindingComponent, View root)
  {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 1, null));
  }

  private RootLayoutBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings)
  {
    super(_bindingComponent, root, 0);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the first executeBindings; until it runs, hasPendingBindings returns true.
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
