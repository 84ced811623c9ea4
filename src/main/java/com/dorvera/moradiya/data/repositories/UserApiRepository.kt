/*
 * Returns UserApi's wallet fetch wrapped by SafeApiCall, so errors arrive as a Failure.
 */
package com.dorvera.moradiya.data.repositories

import com.dorvera.moradiya.data.api.UserApi
import com.dorvera.moradiya.data.api.connections.SafeApiCall

class UserApiRepository(private val api: UserApi) : SafeApiCall {
    suspend fun getUrl() = safeApiCall { api.fetchWallet() }
}
