/*
 * Retrofit endpoints that fetch a driver's job list and a token; both send fixed JSON and Language
 * headers and return a Retrofit Response around a DataResponse.
 */
package dornenor.com.drivemobile.services

import java.util.HashMap

import dornenor.com.drivemobile.models.getDriverJobList.DataResponse
import dornenor.com.drivemobile.models.getDriverJobList.JobList
import dornenor.com.drivemobile.models.createToken.CreateTokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface WebServices {




    /**
     * driverId goes out as the userId query parameter; Retrofit drops a null query value or a null
     * header.
     */
    @GET("DriverMobileApp/GetDriverJobList")
    @Headers("content-type: application/json", "Language: 2")
    suspend fun GetDriverJobList(
            @Query("userId") driverId: Int?,
            @Header("Authorization") authHeaderToken: String?
    ): Response<DataResponse<List<JobList>>>

    /**
     * The untyped map is serialized as the JSON body by whatever converter the Retrofit instance
     * uses.
     */
    @Headers("content-type: application/json", "Language: 2")
    @POST("User/GetTokenForDriverApp")
    suspend fun GetTokenForDriverApp(
            @Header("Authorization") authHeaderToken: String?,
            @Body body: HashMap<Any, Any?>?,
    ): Response<DataResponse<CreateTokenResponse>>

}
