/*
 * Room access to the VARIABLE table: suspend single-row insert, delete, update and upsert, plus
 * reads of all rows or of one row by name.
 */
package dornenor.com.drivemobile.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import dornenor.com.drivemobile.room.entity.VARIABLE

@Dao
interface VariableDao {

    @Insert
    suspend fun insert(variable: VARIABLE)

    @Delete
    suspend fun delete(variable: VARIABLE)

    @Update
    suspend fun update(variable: VARIABLE)

    @Upsert
    suspend fun upsert(variable: VARIABLE)

    @Query("SELECT * FROM ${Const.TABLE_NAME}")
    suspend fun getVariables(): List<VARIABLE>

    /**
     * Returns null when no row matches; the entity declares no unique name, so duplicate names
     * yield one unspecified row.
     */
    @Query("SELECT * FROM ${Const.TABLE_NAME} WHERE ${Const.COLUMN_NAME}=:name LIMIT 1")
    suspend fun selectByName(name: String): VARIABLE?


}
