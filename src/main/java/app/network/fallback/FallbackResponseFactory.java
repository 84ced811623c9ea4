/*
 * Builds a synthetic HTTP 500 response inside an OkHttp interceptor chain. The response carries a
 * MainApiResponse JSON body instead of a server reply.
 */
package app.network.fallback;

import app.network.model.MainApiResponse;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FallbackResponseFactory {

  public OkHttpClient httpClient;

  public Retrofit serviceFactory;

  @Inject
  public FallbackResponseFactory() {
  }

  public final Response buildErrorResponse(Interceptor.Chain chain, String responseMessage) {

    // Mask 4 keeps both arguments, so the body gets responseMessage and status 0, and content
    // stays null.
    String responseJson =
      new Gson().toJson(new MainApiResponse(responseMessage, 0, null, 4));

    // Reuses the chain's own request; the status-line text is fixed, unlike the message in the
    // body.
    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500)
    .message("Something went wrong, Please try after sometime")
    .body(ResponseBody.create(responseJson, MediaType.get("application/json"))).build();
  }
}
