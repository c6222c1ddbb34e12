/*
 * Feeds WebServiceCallback Retrofit responses directly, passing no call object. It reads back what
 * the callback wrote into its CallbackListener: the element, array, bearer string, status code and
 * the number of callback runs.
 */
package dornenor.com.drivemobile

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import dornenor.com.drivemobile.services.CallbackListener
import dornenor.com.drivemobile.services.WebServiceCallback
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Response

class WebServiceCallbackTest {
    /**
     * Counts how many times the listener's callback has been run.
     */
    private var calls = 0
    private val listener = object : CallbackListener() {
        override fun callback() {
            calls++
        }
    }
    private val callback = WebServiceCallback("parameter", listener)

    /**
     * Wraps the parsed JSON as a successful response.
     */
    private fun respond(body: String) = callback.onResponse(null, Response.success(JsonParser.parseString(body)))

    @Test
    fun objectWithAccessTokenFillsElementAndBearer() {
        respond("""{"access_token":"abc"}""")
        // The bearer value is the token with "bearer " in front of it.
        assertEquals("bearer abc", listener.bearer)
        assertEquals("abc", listener.returnAsJsonElement.asJsonObject["access_token"].asString)
        assertNull(listener.returnAsJsonArray)
        assertEquals(1, calls)
    }

    @Test
    fun arrayFillsArrayAndElementWithEmptyBearer() {
        respond("[1,2]")
        assertEquals(2, listener.returnAsJsonArray.size())
        // For an array body, the element and the array are the same object.
        assertSame(listener.returnAsJsonArray, listener.returnAsJsonElement)
        assertEquals("", listener.bearer)
    }

    @Test
    fun nonSuccessStoresStatusAndClearsResults() {
        // A success comes first, so the error that follows is seen clearing earlier results; two
        // calls show that the callback also runs on errors.
        respond("[1]")
        callback.onResponse(null, Response.error<JsonElement>(404, "{}".toResponseBody()))
        assertEquals(404, listener.returnAsInteger)
        assertNull(listener.returnAsJsonArray)
        assertNull(listener.returnAsJsonElement)
        assertEquals(2, calls)
    }
}
