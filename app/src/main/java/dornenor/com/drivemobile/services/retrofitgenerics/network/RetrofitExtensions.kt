/*
 * Runs a Retrofit call on the IO dispatcher and turns every outcome into a Resource. The result is
 * Success only when HTTP succeeds and the DataResponse body also reports success; otherwise it is
 * Error with a message. The call extension then routes that result to onSuccess or onFail.
 */
package dornenor.com.drivemobile.services.retrofitgenerics.network

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import dornenor.com.drivemobile.models.ErrorData
import dornenor.com.drivemobile.models.getDriverJobList.DataResponse

import retrofit2.HttpException
import retrofit2.Response

object RetrofitExtensions {
    suspend fun <T> safeApiCall(apiToBeCalled: suspend () -> Response<T>): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                val response = apiToBeCalled()

                if (response.isSuccessful) {
                    // A body that is not a DataResponse casts to null and ends as Error with a
                    // null message.
                    val apiResponse = response.body() as? DataResponse<*>
                    if(apiResponse?.isSuccesful==true)
                        Resource.Success(response.body()!!)
                    else
                        Resource.Error(ErrorData().apply { message=apiResponse?.message})
                } else {
                    // A null or empty error body makes Gson return null, so the default message
                    // applies; malformed JSON throws and lands in the generic catch.
                    val apiResponse= Gson().fromJson(response.errorBody()?.string() ,DataResponse::class.java)
                    Resource.Error(ErrorData().apply {
                        message =apiResponse?.message?:  "Something went wrong"
                        httpStatusCode=response.code()
                    })
                }
            } catch (e: HttpException) {
                Resource.Error(ErrorData().apply { message=e.message?:"Something went wrong"})
            } catch (e: IOException) {
                // Connection failures surface as IOException and get a network hint instead of the
                // exception text.
                Resource.Error(ErrorData().apply { message="Please check your network connection"})
            } catch (e: Exception) {
                Resource.Error(ErrorData().apply { message=e.message?:"Something went wrong"})
            }
        }
    }

    suspend fun <T> Response<T>.call(onSuccess : (T)->Unit ,onFail: (ErrorData?)-> Unit) {
        // The receiver already holds the finished response, so only the checks on it run inside
        // safeApiCall's catches.
        val response = safeApiCall { this }
        when (response) {
            is Resource.Init, is Resource.Loading -> Unit
            is Resource.Error -> onFail(response.errorData)
            is Resource.Success -> onSuccess(response.data as T)

        }

    }

}
