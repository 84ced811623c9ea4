/*
 * Casts the component to SplashInjection and itself to SplashActivity; either cast throws
 * ClassCastException if the type differs.
 */
package app.ui.activity;

import app.di.view.SplashInjection;
import com.dorvera.moradiya.view.SplashActivity;

/**
 * Base of SplashActivity: injects it through SplashInjection.
 */
public abstract class SplashComponentActivity extends InjectedActivity {
  @Override
  protected void inject(Object component) {
    ((SplashInjection) component).injectSplashActivity((SplashActivity) this);
  }
}
