package dornenor.com.drivemobile.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.sql.Date

/**
 * VARID 0 means unset, and Room assigns a new id on insert.
 */
@Entity(tableName = "VARIABLE")
class VARIABLE(
        @PrimaryKey(autoGenerate = true)
        var VARID: Int = 0,
        var VARNAME: String = "",
        var VARVALUE: String? = "",
        var LUPDATEDATE: Date? = null,
        var LDELETEFLAG: Int = 0

)
