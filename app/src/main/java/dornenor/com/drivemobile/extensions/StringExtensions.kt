/*
 * Blank check: null, empty or whitespace-only text gives false.
 */
package dornenor.com.drivemobile.extensions

object StringExtensions {
    fun String?.isFill(): Boolean = this?.trim()?.isNotEmpty() ?: false
}
