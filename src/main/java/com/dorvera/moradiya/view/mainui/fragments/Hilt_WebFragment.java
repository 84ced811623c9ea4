/*
 * Creates one FragmentComponentManager per fragment on first use. onAttach casts its component to
 * FragmentBinder and injects the fragment. The view-model factory wraps the default one so the
 * graph can build view models that take constructor arguments.
 */
package com.dorvera.moradiya.view.mainui.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.webview.listeners.FragmentBinder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of WebFragment: injects it from its activity's component on attach, and makes its view
 * models through the graph's view-model factory.
 */
public abstract class Hilt_WebFragment extends Fragment implements GeneratedComponentManagerHolder {
  private FragmentComponentManager componentManager;
  /**
   * onAttach can run more than once for one instance; this flag keeps injection to the first
   * attach.
   */
  private boolean injected;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so the fragment already has its host when the component is looked
    // up.
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((FragmentBinder) generatedComponent()).injectWebFragment((WebFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in as the fallback for view models the graph does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
