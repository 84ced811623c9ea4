package app.di;

import android.app.Application;

import com.dorvera.moradiya.MyApplication;

import d.a.a.c.c.d_2;
import d.a.a.c.c.e_2;
import d.a.b.b_2;

public abstract class BaseApplication extends Application implements b_2 {

  public final d_2 componentManager = new d_2(
      new e_2() {}
  );

  @Override public final Object i() {
    return componentManager.i();
  }

  /**
   * Injection runs before super.onCreate(). The casts require the component to implement
   * AppInjector and this to be a MyApplication.
   */
  @Override public void onCreate() {
    ((AppInjector)
        componentManager.i()
    ).inject((MyApplication) this);
    super.onCreate();
  }
}
