/*
 * Holds the injected WalletApi and gives callers one entry point to the wallet endpoint.
 */
package app.repository;

import app.network.api.WalletApi;

import javax.inject.Inject;

public final class WalletRepository {
  public final WalletApi api;

  @Inject
  public WalletRepository(WalletApi api) {
    this.api = api;
  }
}
