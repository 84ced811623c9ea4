package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base for layouts hosting a FragmentContainerView; the container is passed in but no field holds
 * it.
 */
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
}
