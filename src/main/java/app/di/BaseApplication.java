/*
 * Application base that has Hilt's ApplicationComponentManager create the DaggerAppComponent on
 * first use and hands it out through generatedComponent.
 */
package app.di;

import android.app.Application;

import com.dorvera.moradiya.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override public Object get() {
          return new DaggerAppComponent(new ApplicationContextModule(BaseApplication.this));
        }
      }
  );

  @Override public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Injection is requested before super.onCreate() runs; the cast to MyApplication throws
   * ClassCastException when this object is any other subclass.
   */
  @Override public void onCreate() {
    ((AppInjector)
        componentManager.generatedComponent()
    ).inject((MyApplication) this);
    super.onCreate();
  }
}
