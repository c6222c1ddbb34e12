/*
 * Table and column names interpolated into query strings; they must match VARIABLE's property
 * names.
 */
package dornenor.com.drivemobile.room.dao

object Const {
    const val COLUMN_NAME = "VARNAME"
    const val COLUMN_VALUE = "VARVALUE"
    const val COLUMN_DATE = "LUPDATEDATE"
    const val COLUMN_DELETEFLAG = "LDELETEFLAG"
    const val TABLE_NAME = "VARIABLE"
}
