/*
 * Abstract binding for activity_main. inflate creates a NavHostBinding, which casts the nav host
 * container and passes it to this constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tron.tronprowallet.R;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerBinding extends ViewDataBinding {

  public static final int NONE = 0;

  public ContainerBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount,
    FragmentContainerView navHostFragment
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ContainerBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return new NavHostBinding(null, inflater.inflate(R.layout.activity_main, null, false));
  }
}
