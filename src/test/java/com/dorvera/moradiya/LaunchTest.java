/*
 * Checks the launch path against a live server. It covers the application's component, the splash
 * delay, the intent the splash starts, MainActivity's window flag and its first screen.
 */
package com.dorvera.moradiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.navigation.fragment.NavHostFragment;

import apistub.WalletApiServer;
import app.di.DaggerAppComponent;
import com.dorvera.moradiya.view.SplashActivity;
import com.dorvera.moradiya.view.mainui.MainActivity;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.tron.tronprowallet.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test
  public void splashOpensMainActivityWithTheWebScreen() throws Exception {
    WalletApiServer server = WalletApiServer.start("https://wallet.test/", 1, "ok");
    System.setProperty("api.base.url", server.baseUrl());
    try {
      MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
      // Checked before any activity is built, since the activities' inject methods cast from
      // components under this one.
      assertTrue(app.generatedComponent() instanceof DaggerAppComponent);

      SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
      // Idling 2.9 s and then 0.2 s more brackets the splash delay: nothing starts before 2.9 s,
      // and MainActivity has started by 3.1 s.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
      assertEquals(null, shadowOf(splash).peekNextStartedActivity());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Intent next = shadowOf(splash).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
      // CLEAR_TASK together with NEW_TASK replaces the splash's task, so back from MainActivity
      // cannot return to the splash.
      assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());

      ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
      MainActivity main = controller.get();
      // FLAG_SECURE on the window keeps the main screen out of screenshots and screen recordings.
      assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
      NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
      WebFragment web = (WebFragment) host.getChildFragmentManager().getFragments().get(0);
      assertNotNull(web.getViewModelLazy());
      // By the end of setup, the navigation listener has already recorded the start destination.
      assertEquals(R.id.webFragment, main.getCurrentDestinationId());
    } finally {
      server.stop();
    }
  }
}
