/*
 * Runs any suspending call on the IO dispatcher and turns its outcome into a Result, so callers
 * get a Failure value instead of an exception.
 */
package com.dorvera.moradiya.data.api.connections

import app.util.Result
import com.dorvera.moradiya.MyApplication
import com.tron.tronprowallet.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

interface SafeApiCall {
    suspend fun <T> safeApiCall(call: suspend () -> T): Result<T> = withContext(Dispatchers.IO) {
        try {
            val response = call.invoke()
            Result.Success(response)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine still cancels rather than reporting a
            // cancelled call as a failure.
            if (e is CancellationException) throw e
            e.toString()
            // Every other throwable, whatever its cause, becomes a network error with the
            // localized no_internet text and no error code.
            Result.Failure(
                errorBody = MyApplication.instance!!.applicationContext.getString(R.string.no_internet),
                errorCode = null,
                isNetworkError = true,
            )
        }
    }
}
