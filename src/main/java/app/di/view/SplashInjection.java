/*
 * A one-method interface that the activity component is cast to, so that it can inject
 * SplashActivity.
 */
package app.di.view;

import com.dorvera.moradiya.view.SplashActivity;

/**
 * Injects SplashActivity; SplashComponentActivity calls it before super.onCreate().
 */
public interface SplashInjection {
  void injectSplashActivity(SplashActivity activity);
}
