/*
 * Both fields are public and non-final, so any holder of the instance can read or replace them.
 */
package app.di.data.api.remote;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds the HTTP client and the Retrofit service factory that DaggerAppComponent builds.
 */
public final class RemoteDataSource {
  public OkHttpClient httpClient;
  public Retrofit serviceFactory;
}
