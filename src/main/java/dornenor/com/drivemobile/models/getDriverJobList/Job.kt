package dornenor.com.drivemobile.models.getDriverJobList

import com.google.gson.annotations.SerializedName

/**
 * "\$id" escapes the Kotlin template, so the JSON key is literally $id. Counts arrive as strings,
 * and every field stays null when its key is absent.
 */
data class Job(

    @field:SerializedName("\$id")
    var id: String? = null,

    @field:SerializedName("OperationType")
    var OperationType: String? = null,

    @field:SerializedName("OperationTime")
    var OperationTime: String? = null,

    @field:SerializedName("OperationStartAddress")
    var OperationStartAddress: String? = null,

    @field:SerializedName("GuideName")
    var GuideName: String? = null,

    @field:SerializedName("SecondDriverName")
    var SecondDriverName: String? = null,

    @field:SerializedName("StopsCount")
    var StopsCount: String? = null,

    @field:SerializedName("GuestCount")
    var GuestCount: String? = null,

    @field:SerializedName("Notes")
    var Notes: String? = null
)
