package app.ui.activity.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.di.view.mainui.MainInjection;
import com.dorvera.moradiya.view.mainui.MainActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of MainActivity: holds its activity component and injects it before super.onCreate().
 */
public abstract class MainComponentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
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
    ((MainInjection) generatedComponent()).injectMainActivity((MainActivity) this);
    super.onCreate(savedInstanceState);
  }
}
