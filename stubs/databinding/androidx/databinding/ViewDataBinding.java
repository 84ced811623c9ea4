// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served here): only the
// members that the app's hand-written binding classes call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
  private final View root;

  /**
   * Drops bindingComponent and localFieldCount, which the library keeps.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.root = root;
  }

  /** Slot 0 holds the root; each view whose id is in viewsWithIds goes into its mapped slot. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    bindings[0] = root;
    if (viewsWithIds != null) {
      mapViews(root, bindings, viewsWithIds);
    }
    return bindings;
  }

  private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
    int slot = view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
    if (slot > 0) {
      bindings[slot] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapViews(group.getChildAt(i), bindings, viewsWithIds);
      }
    }
  }

  /**
   * Binds at once, where the library defers to the next frame.
   */
  public void requestRebind() {
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  public abstract void executeBindings();

  public abstract boolean hasPendingBindings();

  public View getRoot() {
    return root;
  }
}
