/*
 * Declares the Retrofit GET on tron_wallet; its Continuation parameter lets Kotlin coroutines wait
 * for a MainApiResponse.
 */
package app.network.api;

import app.network.model.MainApiResponse;

import com.dorvera.moradiya.data.api.UserApi;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface WalletApi extends UserApi {

  @GET("tron_wallet")
  Object fetchWallet(Continuation<? super MainApiResponse> continuation);
}
