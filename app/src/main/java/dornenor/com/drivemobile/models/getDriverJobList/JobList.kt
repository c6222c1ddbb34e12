/*
 * Groups one day's jobs with its date and a vehicle control form flag, as Gson maps them from
 * JSON.
 */
package dornenor.com.drivemobile.models.getDriverJobList

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without arguments, dataList starts as an empty list while the other fields
 * start as null.
 */
data class JobList(

    @field:SerializedName("\$id")
    var id: String? = null,

    @field:SerializedName("Day")
    var day: String? = null,

    @field:SerializedName("CheckVehicleControlForm")
    var checkVehicleControlForm: Boolean? = null,

    @field:SerializedName("Date")
    var date: String? = null,

    @field:SerializedName("DataList")
    var dataList: List<Job> = arrayListOf()
)
