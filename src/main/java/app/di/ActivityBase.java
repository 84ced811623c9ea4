package app.di;

import app.di.view.SplashInjection;
import app.di.view.mainui.MainInjection;

/**
 * Base of ActivityComponentImpl, which supplies injectMainActivity and injectSplashActivity.
 */
public abstract class ActivityBase implements SplashInjection, MainInjection, d.a.a.c.b.a, d.a.a.c.c.f_2.a, d.a.b.a {
}
