package app.network.api;

import app.network.model.MainApiResponse;

import j.f0.f_2;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style interface: each call takes a Continuation and returns Object instead of the
 * response.
 */
public interface WalletApi {

  @f_2("tron_wallet")
  Object fetchWallet(Continuation<? super MainApiResponse> continuation);
}
