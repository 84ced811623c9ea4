package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public LayoutBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
