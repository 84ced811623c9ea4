/*
 * Abstract fragment-level component type combining WebFragment injection through FragmentBinder
 * with Hilt's fragment view-model entry point.
 */
package app.di;

import app.webview.listeners.FragmentBinder;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentBase implements FragmentBinder, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
    FragmentComponent {
}
