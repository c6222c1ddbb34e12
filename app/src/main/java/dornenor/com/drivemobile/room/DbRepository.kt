package dornenor.com.drivemobile.room

import dornenor.com.drivemobile.enums.DbKeys
import dornenor.com.drivemobile.room.dao.VariableDao
import dornenor.com.drivemobile.room.entity.VARIABLE

/**
 * Wraps the DAO so database exceptions never reach callers: reads return null and writes return
 * false when one is thrown.
 */
class DbRepository constructor(private val dbDao: VariableDao) {

    /**
     * Herhangi bir Sqlite hatasında geriye nullable değer döner.
     */
    suspend fun getVariables(): List<VARIABLE>? {
        try {
            return dbDao.getVariables()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Herhangi bir Sqlite hatasında geriye nullable değer döner.
     */
    suspend fun getVariable(name: DbKeys): VARIABLE? {
        try {
            val variable = dbDao.selectByName(name.key)

            // A missing row gives an empty VARIABLE instead of null, so null here means only that
            // an exception was thrown.
            return variable ?: VARIABLE()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Herhangi bir Sqlite hatasında geriye nullable değer döner.
     */
    suspend fun getVariableValue(name: DbKeys): String? {
        try {
            val variable = dbDao.selectByName(name.key)

            return (variable ?: VARIABLE()).VARVALUE
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Herhangi bir Sqlite hatasında geriye nullable değer döner.
     */
    suspend fun <T> getVariableValueCast(name: DbKeys): T? {
        try {
            val variable = dbDao.selectByName(name.key)

            // The cast to T is unchecked at runtime, so a wrong T fails where the caller uses the
            // value, outside this catch.
            return (variable ?: VARIABLE()).VARVALUE as T?
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Herhangi bir Sqlite hatasında geriye nullable değer döner.
     */
    suspend fun getVariableInt(name: DbKeys): Int? {
        try {
            val variable = dbDao.selectByName(name.key)

            // Text that is not a whole number also yields null, the same as a database error.
            return (variable ?: VARIABLE()).VARVALUE?.toIntOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Herhangi bir Sqlite hatasında geriye nullable değer döner.
     */
    suspend fun getVariableBoolean(name: DbKeys): Boolean? {
        try {
            val variable = dbDao.selectByName(name.key)

            // Only "true", in any letter case, gives true; a null or any other value gives false.
            return (variable ?: VARIABLE()).VARVALUE.toBoolean()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Herhangi bir Sqlite hatasında false döner.
     */
    suspend fun setVariable(dbKey: DbKeys?, value: String?): Boolean {
        try {
            return setVariable(dbKey?.key, value)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Herhangi bir Sqlite hatasında false döner.
     */
    private suspend fun setVariable(key:String?, value: String?): Boolean {
        try {
            // A null or empty key is rejected before any database access.
            if (key.isNullOrEmpty())
                return false

            val existingRecord = dbDao.selectByName(key)

            // Reusing the stored row carries its other fields into the upsert.
            val variable = existingRecord ?: VARIABLE()

            variable.VARNAME = key
            variable.VARVALUE = value

            dbDao.upsert(variable)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Herhangi bir Sqlite hatasında false döner.
     */
    suspend fun setVariable(variable: VARIABLE): Boolean {
        try {
            // Only the name and value of the given object are written.
            return setVariable(variable.VARNAME, variable.VARVALUE)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    /**
     * Herhangi bir Sqlite hatasında false döner.
     */
    private suspend fun insert(variable: VARIABLE): Boolean {
        try {
            dbDao.insert(variable)
            return true
        } catch (e: Exception){
            // hata false dönüşüyle bildirilir
        }

        return false
    }
}
