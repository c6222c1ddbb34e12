/*
 * Lets Room store java.sql.Date as epoch-millisecond Long values and read them back; null stays
 * null in both directions.
 */
package dornenor.com.drivemobile.room.converter

import androidx.room.TypeConverter
import java.sql.Date

class DateConverter {
    @TypeConverter
    fun toDate(value: Long?): Date? {
        return if (value != null) Date(value) else null
    }

    @TypeConverter
    fun toLong(date: Date?): Long? {
        return date?.time
    }
}
