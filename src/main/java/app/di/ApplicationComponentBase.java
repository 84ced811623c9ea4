package app.di;

import javax.inject.Singleton;

/**
 * Singleton-scoped root; DaggerAppComponent extends it and implements inject(MyApplication).
 */
@Singleton
public abstract class ApplicationComponentBase implements AppInjector, d.a.a.c.c.c_2.a, d.a.b.a {
}
