/*
 * Reads a Gson element as a string, returning an empty string whenever asString throws.
 */
package dornenor.com.drivemobile.extensions

import com.google.gson.JsonElement

object JsonElementExtensions {
    fun JsonElement.asSafeString(): String {
        return try {
            this.asString
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


}
