package app.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.di.view.SplashInjection;
import com.dorvera.moradiya.view.SplashActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of SplashActivity: holds its activity component and injects it before super.onCreate().
 */
public abstract class SplashComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private ActivityComponentManager componentManager;

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((SplashInjection) generatedComponent()).injectSplashActivity((SplashActivity) this);
    super.onCreate(savedInstanceState);
  }
}
