/*
 * Error message and HTTP status of a failed call, each optional.
 */
package dornenor.com.drivemobile.models

data class ErrorData(
    var message: String? = null,
    var httpStatusCode: Int? = null
)
