/*
 * Holds a token-creation JSON reply that Gson fills through the field-targeted names; any key left
 * out stays null, and both expiry times are kept as unparsed strings.
 */
package dornenor.com.drivemobile.models.createToken

import com.google.gson.annotations.SerializedName

data class CreateTokenResponse(

    @field:SerializedName("accessToken")
    var accessToken: String? = null,

    @field:SerializedName("accessTokenExpiration")
    var accessTokenExpiration: String? = null,

    @field:SerializedName("refreshToken")
    var refreshToken: String? = null,

    @field:SerializedName("refreshTokenExpiration")
    var refreshTokenExpiration: String? = null,

    @field:SerializedName("userId")
    var userId: Int? = null
)
