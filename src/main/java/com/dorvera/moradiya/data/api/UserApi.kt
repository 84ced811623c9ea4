/*
 * One suspending call that returns the wallet response, so it must be called from a coroutine.
 */
package com.dorvera.moradiya.data.api

import app.network.model.MainApiResponse

/** The wallet API as UserApiRepository calls it; WalletApi carries the HTTP mapping. */
interface UserApi {
    suspend fun fetchWallet(): MainApiResponse
}
