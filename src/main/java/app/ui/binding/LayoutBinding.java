/*
 * Abstract binding for activity_splash; inflate builds a RootLayoutBinding, which holds the
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tron.tronprowallet.R;

public abstract class LayoutBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public LayoutBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutBinding inflate(LayoutInflater inflater) {
    // Passing null as the parent leaves the splash root detached from any view group.
    return new RootLayoutBinding(null, inflater.inflate(R.layout.activity_splash, null, false));
  }
}
