/*
 * Generic envelope that Gson fills from JSON, carrying a payload of type T under "Record" next to
 * a success flag, result key and messages.
 */
package dornenor.com.drivemobile.models.getDriverJobList

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers must check isSuccesful and record
 * before use.
 */
data class DataResponse<T>(

    @field:SerializedName("Record")
    var record: T? = null,

    @field:SerializedName("IsSuccesful")
    var isSuccesful: Boolean? = null,

    @field:SerializedName("ResultKey")
    var resultKey: String? = null,

    @field:SerializedName("Message")
    var message: String? = null,

    @field:SerializedName("DetailMessage")
    var detailMessage: String? = null
)
