/*
 * Builds the app's Hilt component tree: the application component holds one cached WalletApi, and
 * builder classes create the retained, activity, fragment and view-model components, each keeping
 * references to its parents. Control flows from BaseApplication creating DaggerAppComponent,
 * through retainedComponentBuilder and activityComponentBuilder, to getHiltInternalFactoryFactory,
 * whose ViewModelComponentBuilder yields a ViewModelComponentImpl whose provider builds
 * UserApiViewModel. The first WalletApi request runs ApiProvider, which assembles an OkHttp client
 * and Retrofit instance; later requests reuse that result. Only UserApiViewModel is registered for
 * Hilt view-model creation.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.dorvera.moradiya.MyApplication;
import com.dorvera.moradiya.data.repositories.UserApiRepository;
import com.dorvera.moradiya.view.SplashActivity;
import com.dorvera.moradiya.view.mainui.MainActivity;
import com.dorvera.moradiya.view.mainui.fragments.WebFragment;
import com.dorvera.moradiya.view.viewmodel.UserApiViewModel;

import app.network.api.WalletApi;
import app.network.fallback.ApiInterceptor;
import app.di.data.api.remote.RemoteDataSource;
import app.repository.WalletRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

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

/**
 * Root component created by BaseApplication's component supplier; every child component reaches
 * app-wide bindings through its appComponent reference.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent extends ApplicationComponentBase {
  public final DaggerAppComponent appComponent = this;
  public final ApplicationContextModule applicationContextModule;
  // Memoized by DoubleCheck in the constructor, so every UserApiViewModel built from this
  // component shares one WalletApi and one HTTP client.
  public Provider<WalletApi> walletApiProvider;

  public DaggerAppComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    Provider provider = new ApiProvider<>(this, 0);
    // The provider is wrapped only if it is not already a DoubleCheck, so it is never wrapped twice.
    walletApiProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
  }

  // Has no members to set; BaseApplication.onCreate still calls it before super.onCreate().
  @Override
  public void inject(MyApplication application) {
  }

  // Each call returns a new builder, and each build() a new RetainedComponentImpl with its own
  // lifecycle.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new RetainedComponentBuilder(appComponent);
  }

  // Builds the WalletApi: reads the application context, creates a RemoteDataSource, configures
  // OkHttp and Retrofit on it, validates the service interface and returns the service Retrofit
  // creates. Runs once per application component because the field holding it is wrapped in
  // DoubleCheck; an IllegalArgumentException thrown here surfaces from walletApiProvider.get().
  public static final class ApiProvider<T> implements Provider<T> {
    public final DaggerAppComponent component;

    @Override
    public T get() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
      // requireNonNull throws NullPointerException with this message if the module yields no
      // context.
      Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
      RemoteDataSource remoteDataSource = new RemoteDataSource();
      Intrinsics.checkNotNullExpressionValue(context.getSharedPreferences("kotlin_basic_pref", Context.MODE_PRIVATE),
          "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      // ApiInterceptor receives remoteDataSource before its httpClient and serviceFactory fields
      // are assigned below; both are set before this method returns the service, so before any
      // request can reach the interceptor.
      ApiInterceptor interceptor = new ApiInterceptor(remoteDataSource, context);
      clientBuilder.interceptors().add(interceptor);
      // Connect and read timeouts are one minute each; other OkHttp timeouts keep the library
      // defaults.
      TimeUnit unit = TimeUnit.MINUTES;
      clientBuilder.connectTimeout(1L, unit);
      clientBuilder.readTimeout(1L, unit);
      remoteDataSource.httpClient = clientBuilder.build();
      ArrayList converters = new ArrayList<>();
      ArrayList adapters = new ArrayList<>();
      // The base URL comes from the api.base.url system property, falling back to the built-in
      // default; HttpUrl.get throws IllegalArgumentException on a malformed value.
      HttpUrl baseUrl = HttpUrl.get(System.getProperty("api.base.url", "https://www.api-backend.example/"));
      List<String> pathSegments = baseUrl.pathSegments();
      // A trailing slash leaves an empty last path segment: a base path of /v1/ gives segments
      // [v1, ""] and passes, while /v1 gives [v1] and throws, since relative endpoint paths would
      // otherwise replace v1.
      if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
      }
      // Lets WalletApi methods return RxJava 2 types; create() without a scheduler runs each call
      // on the subscribing thread.
      adapters.add(RxJava2CallAdapterFactory.create());
      Gson gson = new Gson();
      // Request and response bodies use a default-configured Gson.
      converters.add(GsonConverterFactory.create(gson));
      OkHttpClient client = remoteDataSource.httpClient;
      Objects.requireNonNull(client, "client == null");
      // Retrofit's builder adds its platform's default adapters after these, and its built-in
      // converter ahead of Gson.
      Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
      retrofitBuilder.callAdapterFactories().addAll(adapters);
      retrofitBuilder.converterFactories().addAll(converters);
      Retrofit serviceFactory = retrofitBuilder.build();
      // RemoteDataSource keeps both the client and the Retrofit instance built from it.
      remoteDataSource.serviceFactory = serviceFactory;
      if (!WalletApi.class.isInterface()) {
        throw new IllegalArgumentException("API declarations must be interfaces.");
      }
      // Reject generic service interfaces, including inherited ones
      ArrayDeque deque = new ArrayDeque<>(1);
      deque.add(WalletApi.class);
      // For example, if WalletApi extended Base<T>, Base is queued from getInterfaces() and the
      // loop throws "Type parameters are unsupported on Base which is an interface of WalletApi"
      // with full class names.
      while (!deque.isEmpty()) {
        Class candidate = (Class) deque.removeFirst();
        if (candidate.getTypeParameters().length != 0) {
          StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
          builder.append(candidate.getName());
          if (candidate != WalletApi.class) {
            builder.append(" which is an interface of ");
            builder.append(WalletApi.class.getName());
          }
          throw new IllegalArgumentException(builder.toString());
        }
        Collections.addAll(deque, candidate.getInterfaces());
      }
      // Every WalletApi call on the returned object goes through serviceFactory.
      Object service = serviceFactory.create(WalletApi.class);
      // checkNotNull throws NullPointerException if Retrofit returned null; the unchecked cast to
      // T relies on the provider being typed as Provider<WalletApi>.
      Intrinsics.checkNotNull(service);
      return (T) service;
    }

    public ApiProvider(DaggerAppComponent component, int id) {
      this.component = component;
    }
  }

  // Activity-retained component; it is the parent passed to every ActivityComponentImpl and
  // ViewModelComponentBuilder built beneath it.
  public static final class RetainedComponentImpl extends ServiceBase {
    public final RetainedComponentImpl retainedComponent = this;
    public final DaggerAppComponent appComponent;
    public Provider lifecycleProvider;

    public RetainedComponentImpl(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
      Provider provider = new LifecycleProvider<>(appComponent, this, 0);
      lifecycleProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, retainedComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast assumes LifecycleProvider yields an ActivityRetainedLifecycle; it returns Hilt's Lifecycle.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Every get() creates a new object through the Lifecycle factory; one instance per retained
     * component comes only from the DoubleCheck wrapper applied in the constructor above.
     */
    public static final class LifecycleProvider<T> implements Provider<T> {
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }

      public LifecycleProvider(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent, int id) {
      }
    }
  }

  // View-model component made by each ViewModelComponentBuilder.build(); it exposes the provider
  // map Hilt uses to create UserApiViewModel.
  public static final class ViewModelComponentImpl extends ViewModelBase {
    public final ViewModelComponentImpl viewModelComponent = this;
    public final DaggerAppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;
    public Provider<UserApiViewModel> userApiViewModelProvider;

    public ViewModelComponentImpl(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent,
        SavedStateHandle handle) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
      // Not wrapped in DoubleCheck, so each get() builds a new view model.
      userApiViewModelProvider = new UserApiViewModelProvider<>(appComponent, retainedComponent, this, 0);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The key is the view model's fully qualified class name and must stay identical to the name
      // in the set ActivityComponentImpl passes to the factory, which uses that set to decide
      // which view models Hilt creates.
      return Collections.<String, Provider<ViewModel>>singletonMap(
          "com.dorvera.moradiya.view.viewmodel.UserApiViewModel", (Provider) userApiViewModelProvider);
    }

    public static final class UserApiViewModelProvider<T> implements Provider<T> {
      public final ViewModelComponentImpl viewModelComponent;

      @Override
      public T get() {
        ViewModelComponentImpl component = viewModelComponent;
        // A new UserApiRepository per view model, wrapping the one shared WalletApi from the
        // application component.
        return (T) new UserApiViewModel(new UserApiRepository(component.appComponent.walletApiProvider.get()));
      }

      public UserApiViewModelProvider(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent,
          ViewModelComponentImpl viewModelComponent, int id) {
        this.viewModelComponent = viewModelComponent;
      }
    }
  }

  // Activity component; it injects nothing into MainActivity or SplashActivity and mainly supplies
  // the view-model factory and fragment builders.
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
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Resolves the Application from the module's context; requireNonNull throws if none is
      // found.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      Set set = Collections.singleton("com.dorvera.moradiya.view.viewmodel.UserApiViewModel");
      // Each call creates a new factory and builder tied to this activity's retained component.
      ViewModelComponentBuilder viewModelBuilder = new ViewModelComponentBuilder(appComponent, retainedComponent);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelBuilder);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
    }

    /**
     * Fragment components keep a reference to this activity component to reuse its view-model
     * factory.
     */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(appComponent, retainedComponent, activityComponent);
    }
  }

  // Fragment component; of its constructor arguments only the activity component is stored.
  public static final class FragmentComponentImpl extends FragmentBase {
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent,
        ActivityComponentImpl activityComponent, Fragment fragment) {
      this.activityComponent = activityComponent;
    }

    /**
     * Delegates to the activity, so fragments and their activity register the same view-model set;
     * a new factory is built on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectWebFragment(WebFragment fragment) {
    }
  }

  // Hilt calls savedStateHandle() and then build(); build() passes whichever handle was last set,
  // null if none.
  public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public SavedStateHandle handle;
    public final DaggerAppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;

    public ViewModelComponentBuilder(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.handle = handle;
      return this;
    }

    @Override
    public ViewModelComponentImpl build() {
      return new ViewModelComponentImpl(appComponent, retainedComponent, handle);
    }
  }

  // Call fragment() and then build(); build() passes the stored fragment, null if fragment() was
  // never called.
  public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentComponentImpl build() {
      return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragment);
    }
  }

  // Same pattern for activities: activity() then build(), each build() creating a new
  // ActivityComponentImpl.
  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;
    public final DaggerAppComponent appComponent;
    public final RetainedComponentImpl retainedComponent;

    public ActivityComponentBuilder(DaggerAppComponent appComponent, RetainedComponentImpl retainedComponent) {
      this.appComponent = appComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponentImpl build() {
      return new ActivityComponentImpl(appComponent, retainedComponent, activity);
    }
  }

  // Needs no seed value; every build() creates a separate retained component with its own memoized
  // lifecycle.
  public static final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final DaggerAppComponent appComponent;

    public RetainedComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetainedComponentImpl build() {
      return new RetainedComponentImpl(appComponent);
    }
  }
}
