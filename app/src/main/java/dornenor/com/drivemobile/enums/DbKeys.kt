/*
 * Fixed key strings for stored values. DB_KEY_REMEMBER_ME's key text differs from its name.
 */
package dornenor.com.drivemobile.enums

enum class DbKeys(val key: String) {
    DB_KEY_TOKEN("DB_KEY_TOKEN"),
    DB_KEY_USERNAME("DB_KEY_USERNAME"),
    DB_KEY_PASSWORD("DB_KEY_PASSWORD"),
    DB_KEY_REMEMBER_ME("DB_KEY_REMEMBERME"),
    DB_KEY_DRIVER_ID("DB_KEY_DRIVER_ID")
}
