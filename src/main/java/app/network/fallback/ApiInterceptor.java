/*
 * An OkHttp interceptor that passes each request on unchanged. When proceeding throws an
 * IOException, it returns a locally built error reply that carries the no-internet string, so the
 * caller gets a response instead of an exception.
 */
package app.network.fallback;

import android.content.Context;

import app.di.data.api.remote.RemoteDataSource;
import com.tron.tronprowallet.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes each call on; when the network fails, answers with FallbackResponseFactory's local 500 reply.
 */
public final class ApiInterceptor implements Interceptor {
  public final RemoteDataSource remoteDataSource;
  public final Context context;

  public ApiInterceptor(RemoteDataSource remoteDataSource, Context context) {
    this.remoteDataSource = remoteDataSource;
    this.context = context;
  }

  @Override
  public Response intercept(Chain chain) {
    try {
      return chain.proceed(chain.request());
    } catch (IOException e) {
      // Only IOException is turned into the fallback reply; runtime exceptions from later in the
      // chain still propagate to the caller.
      return new FallbackResponseFactory().buildErrorResponse(chain, context.getString(R.string.no_internet));
    }
  }
}
