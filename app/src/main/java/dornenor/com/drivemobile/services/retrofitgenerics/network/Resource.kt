/*
 * Models a request's state as Init, Loading, Success holding data, or Error holding ErrorData; the
 * is-flags check which subclass an instance is.
 */
package dornenor.com.drivemobile.services.retrofitgenerics.network

import dornenor.com.drivemobile.models.ErrorData

sealed class Resource<T>(val data: T? = null, val errorData : ErrorData? = null) {
    val isLoading get() = this is Loading<*>
    val isSuccess get() = this is Success<*>
    val isError get() = this is Error<*>

    companion object {
        // Init and Loading carry neither data nor errorData.
        fun <T> init(): Init<T> = Init()
        fun <T> loading(): Loading<T> = Loading()
    }

    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(errorData: ErrorData) : Resource<T>(errorData = errorData)
    class Loading<T> : Resource<T>()
    class Init<T> : Resource<T>()
}
