/*
 * Holds one driver job entry as Gson reads it from JSON by its SerializedName keys; JobList
 * gathers these under DataList.
 */
package dornenor.com.drivemobile.models.getDriverJobList

import com.google.gson.annotations.SerializedName

/**
 * Counts such as StopsCount and GuestCount are nullable strings, so callers parse numbers and
 * handle null themselves; the "$id" key is escaped so Kotlin does not read it as a string
 * template.
 */
data class Job(

    @field:SerializedName("\$id")
    var id: String? = null,

    @field:SerializedName("OperationType")
    var operationType: String? = null,

    @field:SerializedName("OperationTime")
    var operationTime: String? = null,

    @field:SerializedName("OperationStartAddress")
    var operationStartAddress: String? = null,

    @field:SerializedName("GuideName")
    var guideName: String? = null,

    @field:SerializedName("SecondDriverName")
    var secondDriverName: String? = null,

    @field:SerializedName("StopsCount")
    var stopsCount: String? = null,

    @field:SerializedName("GuestCount")
    var guestCount: String? = null,

    @field:SerializedName("Notes")
    var notes: String? = null
)
