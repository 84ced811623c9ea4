/*
 * A one-method interface that the activity component is cast to, so that it can inject
 * MainActivity.
 */
package app.di.view.mainui;

import com.dorvera.moradiya.view.mainui.MainActivity;

/**
 * Injects MainActivity; MainComponentActivity calls it before super.onCreate().
 */
public interface MainInjection {
  void injectMainActivity(MainActivity activity);
}
