/*
 * Ties the activity-level Hilt component to its injection and entry-point interfaces, so
 * ActivityComponentImpl must supply splash and main injection, the view-model factory and fragment
 * component builders.
 */
package app.di;

import app.di.view.SplashInjection;
import app.di.view.mainui.MainInjection;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityBase implements SplashInjection, MainInjection, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent,
    ActivityComponent {
}
