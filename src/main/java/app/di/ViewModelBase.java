/*
 * Abstract view-model component type exposing the map of view-model providers that Hilt's factory
 * looks up.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent,
    ViewModelComponent {
}
