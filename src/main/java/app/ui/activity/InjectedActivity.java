/*
 * Creates one ActivityComponentManager per activity on first use and exposes its component.
 * onCreate hands that component to the subclass's inject before the framework's onCreate runs, so
 * injected fields are set before anything super.onCreate triggers can read them.
 */
package app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's activity base, shared by SplashComponentActivity and MainComponentActivity: holds the
 * activity's component and injects the activity before super.onCreate().
 */
public abstract class InjectedActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private ActivityComponentManager componentManager;

  @Override
  public final ActivityComponentManager componentManager() {
    // Created on the first call, whether that comes from generatedComponent or onCreate, and
    // reused afterwards, so every call sees the same manager.
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Injects this activity through the given activity component. */
  protected abstract void inject(Object component);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injecting after super.onCreate would leave fields unset for whatever super.onCreate starts.
    inject(generatedComponent());
    super.onCreate(savedInstanceState);
  }
}
