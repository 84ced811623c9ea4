/*
 * Does for MainActivity what the splash base does: casts the component to MainInjection and itself
 * to MainActivity, then injects.
 */
package app.ui.activity.main;

import app.di.view.mainui.MainInjection;
import app.ui.activity.InjectedActivity;
import com.dorvera.moradiya.view.mainui.MainActivity;

/**
 * Base of MainActivity: injects it through MainInjection.
 */
public abstract class MainComponentActivity extends InjectedActivity {
  @Override
  protected void inject(Object component) {
    ((MainInjection) component).injectMainActivity((MainActivity) this);
  }
}
