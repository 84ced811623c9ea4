package app.di;

import com.dorvera.moradiya.MyApplication;

/**
 * Implemented by the application component; BaseApplication calls it from onCreate.
 */
public interface AppInjector {
  /**
   * Injects the dependencies of the given {@link MyApplication}.
   */
  void inject(MyApplication application);
}
