/*
 * Room database with one table of VARIABLE rows, with dates stored through DateConverter and
 * reached through variableDao.
 */
package dornenor.com.drivemobile.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import dornenor.com.drivemobile.room.converter.DateConverter
import dornenor.com.drivemobile.room.dao.VariableDao
import dornenor.com.drivemobile.room.entity.VARIABLE

@Database(entities = [VARIABLE::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val variableDao: VariableDao

    companion object {
        /**
         * Builds a new database object on each call over the file "drivemobile.db"; roomModule
         * declares it single so that one object is shared.
         */
        fun getInstance(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "drivemobile.db").build()
    }
}
