/*
 * Checks how safeApiCall turns a call's outcome into a result. A body counts as success only when
 * it says isSuccesful; otherwise its message becomes the error. An HTTP error yields the error
 * body's Message and the status code, and an IOException yields a fixed network message.
 */
package dornenor.com.drivemobile

import dornenor.com.drivemobile.models.getDriverJobList.DataResponse
import dornenor.com.drivemobile.services.retrofitgenerics.network.RetrofitExtensions.safeApiCall
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.io.IOException

class RetrofitExtensionsTest {

    @Test
    fun onlyASuccessfulDataResponseIsSuccess() = runBlocking {
        assertTrue(safeApiCall { Response.success(DataResponse("ok", isSuccesful = true)) }.isSuccess)

        val refused = safeApiCall { Response.success(DataResponse<String>(isSuccesful = false, message = "Reddedildi")) }
        assertEquals("Reddedildi", refused.errorData?.message)

        // The type argument is given because Response.error alone gives nothing to infer it from.
        val failed = safeApiCall<DataResponse<String>> { Response.error(401, """{"Message":"Yetkisiz"}""".toResponseBody()) }
        assertEquals("Yetkisiz", failed.errorData?.message)
        assertEquals(401, failed.errorData?.httpStatusCode)

        val offline = safeApiCall<DataResponse<String>> { throw IOException() }
        assertEquals("Please check your network connection", offline.errorData?.message)
    }
}
