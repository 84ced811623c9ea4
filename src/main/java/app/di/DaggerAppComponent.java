package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import b.p.b0;
import b.p.f0;

import com.google.gson.Gson;
import com.dorvera.moradiya.MyApplication;
import com.dorvera.moradiya.view.SplashActivity;
import com.dorvera.moradiya.view.mainui.MainActivity;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.dorvera.moradiya.view.viewmodel.UserApiViewModel;

import app.network.api.WalletApi;
import app.network.fallback.ApiInterceptor;
import app.di.data.api.remote.RemoteDataSource;
import app.repository.WalletRepository;

import h.a0;
import h.w;

import j.p;
import j.t;
import j.x;
import j.y;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent extends ApplicationComponentBase {
  public final DaggerAppComponent appComponent = this;
  public final d.a.a.c.d.a applicationContextModule;
  public Provider<WalletApi> walletApiProvider;

  public DaggerAppComponent(d.a.a.c.d.a applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    Provider provider = new ApiProvider<>(this, 0);
    Object sentinel = d.b.a.a;
    // The provider is wrapped only if it is not already a d.b.a, so it is never wrapped twice.
    walletApiProvider = !(provider instanceof d.b.a) ? new d.b.a<>(provider) : provider;
  }

  @Override
  public void inject(MyApplication application) {
  }

  @Override
  public d.a.a.c.a.b_2 b() {
    return new ServiceComponentBuilder(appComponent);
  }

  public static final class ApiProvider<T> implements Provider<T> {
    public final DaggerAppComponent component;

    @Override
    public T get() {
      Context context = component.applicationContextModule.a;
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
      RemoteDataSource remoteDataSource = new RemoteDataSource();
      f.i.b.g_2.f(context, "context");
      f.i.b.g_2.f(remoteDataSource, "remoteDataSource");
      f.i.b.g_2.f(WalletApi.class, "api");
      f.i.b.g_2.f(context, "context");
      f.i.b.g_2.f(context, "context");
      f.i.b.g_2.f("kotlin_basic_pref", "prefFileName");
      // Mode 0 is Context.MODE_PRIVATE.
      f.i.b.g_2.e(context.getSharedPreferences("kotlin_basic_pref", 0),
          "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
      a0.a clientBuilder = new a0.a();
      ApiInterceptor interceptor = new ApiInterceptor(remoteDataSource, context);
      f.i.b.g_2.f(interceptor, "interceptor");
      // The interceptor gets the same remoteDataSource that later receives the client and service
      // factory.
      clientBuilder.c.add(interceptor);
      TimeUnit unit = TimeUnit.MINUTES;
      f.i.b.g_2.f(unit, "unit");
      // Two builder timeouts are each set to one minute.
      clientBuilder.s_2 = h.j0.c_2.b("timeout", 1L, unit);
      f.i.b.g_2.f(unit, "unit");
      clientBuilder.r = h.j0.c_2.b("timeout", 1L, unit);
      remoteDataSource.httpClient = new a0(clientBuilder);
      t platform = t.a;
      ArrayList converters = new ArrayList<>();
      ArrayList adapters = new ArrayList<>();
      f.i.b.g_2.f("https://www.api-backend.example/", "$this$toHttpUrl");
      w.a urlBuilder = new w.a();
      urlBuilder.d(null, "https://www.api-backend.example/");
      w baseUrl = urlBuilder.a();
      List<String> pathSegments = baseUrl.i;
      // The URL must end in '/', which leaves an empty last path segment. A base URL of "/api/"
      // passes; "/api" throws here.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
      }
      // Adapters added here come before the platform defaults appended below.
      adapters.add(new j.d0.a.f_2(false));
      Gson gson = new Gson();
      converters.add(new j.e0.a.a(gson));
      a0 client = remoteDataSource.httpClient;
      Objects.requireNonNull(client, "client == null");
      Executor executor = platform.a();
      ArrayList allAdapters = new ArrayList<>(adapters);
      j.i_2 defaultAdapter = new j.i_2(executor);
      // When platform.b is set, two default adapters follow (j.g_2.a, then defaultAdapter);
      // otherwise only defaultAdapter.
      allAdapters.addAll(platform.b ? Arrays.asList(new j.e_2.a[]{j.g_2.a, defaultAdapter})
          : Collections.singletonList(defaultAdapter));
      // Sized exactly: one built-in converter, the Gson converters, and one more when platform.b
      // is set. With one Gson converter that is 1 + 1 + 1 = 3.
      ArrayList allConverters = new ArrayList<>(converters.size() + 1 + (platform.b ? 1 : 0));
      // The built-in converter is first, ahead of Gson, and p.a is last.
      allConverters.add(new j.c_2());
      allConverters.addAll(converters);
      allConverters.addAll(platform.b ? Collections.singletonList(p.a) : Collections.emptyList());
      y serviceFactory = new y(client, baseUrl, Collections.unmodifiableList(allConverters),
          Collections.unmodifiableList(allAdapters), executor, false);
      remoteDataSource.serviceFactory = serviceFactory;
      if (!WalletApi.class.isInterface()) {
        throw new IllegalArgumentException("API declarations must be interfaces.");
      }
      // Reject generic service interfaces, including inherited ones
      ArrayDeque deque = new ArrayDeque<>(1);
      deque.add(WalletApi.class);
      // Breadth-first walk over WalletApi and every superinterface; any type parameter anywhere
      // rejects the whole API.
      while (!deque.isEmpty()) {
        Class candidate = (Class) deque.removeFirst();
        if (candidate.getTypeParameters().length != 0) {
          StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
          builder.append(candidate.getName());
          // When an inherited interface is generic, the message also names WalletApi, which pulled
          // it in.
          if (candidate != WalletApi.class) {
            builder.append(" which is an interface of ");
            builder.append(WalletApi.class.getName());
          }
          throw new IllegalArgumentException(builder.toString());
        }
        Collections.addAll(deque, candidate.getInterfaces());
      }
      // Methods are processed up front only when serviceFactory.f is set. Static methods are
      // skipped, and so are default methods when platform.b is set.
      if (serviceFactory.f) {
        t eagerPlatform = t.a;
        for (Method method : WalletApi.class.getDeclaredMethods()) {
          if (!(eagerPlatform.b && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
            serviceFactory.b(method);
          }
        }
      }
      // Every WalletApi call on the returned object goes through x with this serviceFactory.
      Object service = Proxy.newProxyInstance(WalletApi.class.getClassLoader(), new Class[]{WalletApi.class},
          new x(serviceFactory, WalletApi.class));
      f.i.b.g_2.c(service);
      return (T) service;
    }

    public ApiProvider(DaggerAppComponent component, int id) {
      this.component = component;
    }
  }

  public static final class RetainedComponentImpl extends ServiceBase {
    public final RetainedComponentImpl retainedComponent = this;
    public final DaggerAppComponent appComponent;
    public Provider lifecycleProvider;

    public RetainedComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
      Provider provider = new LifecycleProvider<>(appComponent, this, 0);
      Object sentinel = d.b.a.a;
      // Same guard as the root provider: no double wrapping.
      lifecycleProvider = !(provider instanceof d.b.a) ? new d.b.a<>(provider) : provider;
    }

    @Override
    public d.a.a.c.a.a a() {
      return new ActivityComponentBuilder(appComponent, retainedComponent);
    }

    @Override
    public d.a.a.a b() {
      // The cast assumes LifecycleProvider yields a d.a.a.a; it returns a d.a.a.c.c.c_2.d_2.
      return (d.a.a.a) lifecycleProvider.get();
    }

    public static final class LifecycleProvider<T> implements Provider<T> {
      @Override
      public T get() {
        return (T) new d.a.a.c.c.c_2.d_2();
      }

      public LifecycleProvider(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent, int id) {
      }
    }
  }

  public static final class ViewModelComponentImpl extends ViewModelBase {
    public final ViewModelComponentImpl viewModelComponent = this;
    public final DaggerAppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;
    public Provider<UserApiViewModel> userApiViewModelProvider;

    public ViewModelComponentImpl(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent,
        b0 handle) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      userApiViewModelProvider = new UserApiViewModelProvider<>(appComponent, retainedComponent, this, 0);
    }

    @Override
    public Map<String, Provider<f0>> a() {
      // The key must match the name in the set built in ActivityComponentImpl.a(); a mismatch
      // leaves UserApiViewModel without a provider.
      return Collections.<String, Provider<f0>>singletonMap(
          "com.dorvera.moradiya.view.viewmodel.UserApiViewModel", (Provider) userApiViewModelProvider);
    }

    public static final class UserApiViewModelProvider<T> implements Provider<T> {
      public final ViewModelComponentImpl viewModelComponent;

      @Override
      public T get() {
        ViewModelComponentImpl component = viewModelComponent;
        // Each view model gets a new WalletRepository around whatever walletApiProvider returns.
        return (T) new UserApiViewModel(new WalletRepository(component.appComponent.walletApiProvider.get()));
      }

      public UserApiViewModelProvider(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.viewModelComponent = viewModelComponent;
      }
    }
  }

  public static final class ActivityComponentImpl extends ActivityBase {
    public final ActivityComponentImpl activityComponent = this;
    public final DaggerAppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;

    public ActivityComponentImpl(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent,
        Activity activity) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public d.a.a.c.b.c_2 a() {
      // Fails with a NullPointerException if the application cannot be derived from the module's
      // context.
      Application application = c.f.a.b_2.B(appComponent.applicationContextModule.a);
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // Must stay identical to the map key in ViewModelComponentImpl.a().
      Set set = Collections.singleton("com.dorvera.moradiya.view.viewmodel.UserApiViewModel");
      ViewModelComponentBuilder viewModelBuilder = new ViewModelComponentBuilder(appComponent, retainedComponent);
      return new d.a.a.c.b.c_2(application, set, viewModelBuilder);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
    }

    @Override
    public d.a.a.c.a.c_2 d() {
      return new FragmentComponentBuilder(appComponent, retainedComponent, activityComponent);
    }
  }

  public static final class FragmentComponentImpl extends FragmentBase {
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragment) {
      this.activityComponent = activityComponent;
    }

    @Override
    public d.a.a.c.b.c_2 a() {
      // Fragments reuse their activity's result, so both see the same application, name set and
      // retained component.
      return activityComponent.a();
    }

    @Override
    public void injectWebFragment(WebFragment fragment) {
    }
  }

  public static final class ViewModelComponentBuilder implements d.a.a.c.a.d_2 {
    public b0 handle;
    public final DaggerAppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;

    public ViewModelComponentBuilder(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }
  }

  public static final class FragmentComponentBuilder implements d.a.a.c.a.c_2 {
    public Fragment fragment;
    public final DaggerAppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilder(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  public static final class ActivityComponentBuilder implements d.a.a.c.a.a {
    public Activity activity;
    public final DaggerAppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;

    public ActivityComponentBuilder(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }
  }

  public static final class ServiceComponentBuilder implements d.a.a.c.a.b_2 {
    public final DaggerAppComponent appComponent;

    public ServiceComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }
}
