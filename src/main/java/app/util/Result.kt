package app.util

/**
 * Covariant out T lets Failure, a Result<Nothing>, stand for any Result<T>.
 */
sealed class Result<out T> {
    class Success<out T>(val value: T) : Result<T>()
    class Failure(
        val isNetworkError: Boolean = false,
        val errorCode: Int? = null,
        val errorBody: String? = null,
        val errorType: String? = null
    ) : Result<Nothing>()

}
