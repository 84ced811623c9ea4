/*
 * Binds a layout whose only mapped view is its ConstraintLayout root. The constructor sets a dirty
 * flag and requests a rebind, executeBindings clears the flag, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tron.tronprowallet.R;

public class ConstraintLayoutBinding extends ConstraintBaseBinding {
  public long mDirtyFlags = -1L;
  public final ConstraintLayout rootLayout;

  public ConstraintLayoutBinding(DataBindingComponent _bindingComponent, View root)
  {
    // With one slot and no id table, mapBindings returns only the root, in slot 0.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 1, null));
  }

  private ConstraintLayoutBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings)
  {
    super(_bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Flag 1 marks the first bind as pending until executeBindings resets it to 0.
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
