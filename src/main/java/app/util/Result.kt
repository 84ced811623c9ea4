/*
 * Models a call's outcome as one case: Success holding the value, Failure holding error details,
 * or Empty while no answer has arrived.
 */
package app.util

sealed class Result<out T> {
    class Success<out T>(@JvmField val value: T) : Result<T>()
    class Failure(
        val isNetworkError: Boolean = false,
        val errorCode: Int? = null,
        @JvmField
        val errorBody: String? = null,
        val errorType: String? = null
    ) : Result<Nothing>()

    /** Loading: the call has not answered yet. */
    object Empty : Result<Nothing>()

}
