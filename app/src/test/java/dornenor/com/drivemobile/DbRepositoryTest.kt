/*
 * Runs DbRepository against the app's Room database. Values written as strings come back as Int,
 * Boolean or String. A second write to a key replaces the first. Missing keys read as an empty
 * string, null or false. A null key is refused.
 */
package dornenor.com.drivemobile

import dornenor.com.drivemobile.enums.DbKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DbRepositoryTest : AppTest() {

    @Test
    fun typedValuesRoundTripThroughRoom() = runBlocking {
        // Four writes go to three keys, so the repeated token write must update its row, leaving
        // three rows at the end.
        assertTrue(repository.setVariable(DbKeys.DB_KEY_DRIVER_ID, "42"))
        assertTrue(repository.setVariable(DbKeys.DB_KEY_REMEMBER_ME, "TRUE"))
        assertTrue(repository.setVariable(DbKeys.DB_KEY_TOKEN, "first"))
        assertTrue(repository.setVariable(DbKeys.DB_KEY_TOKEN, "second"))

        assertEquals(42, repository.getVariableInt(DbKeys.DB_KEY_DRIVER_ID))
        assertEquals(true, repository.getVariableBoolean(DbKeys.DB_KEY_REMEMBER_ME))
        assertEquals("second", repository.getVariableValueCast<String>(DbKeys.DB_KEY_TOKEN))
        // The stored row name is checked as text, and it is spelled differently from the enum
        // constant.
        assertEquals("DB_KEY_REMEMBERME", repository.getVariable(DbKeys.DB_KEY_REMEMBER_ME)?.VARNAME)
        assertEquals(3, repository.getVariables()?.size)
    }

    @Test
    fun missingNameGivesEmptyValuesAndNullKeyIsRefused() = runBlocking {
        assertEquals("", repository.getVariableValue(DbKeys.DB_KEY_USERNAME))
        assertNull(repository.getVariableInt(DbKeys.DB_KEY_DRIVER_ID))
        assertEquals(false, repository.getVariableBoolean(DbKeys.DB_KEY_REMEMBER_ME))
        // Refusal is shown both by false here and by the table staying empty below.
        assertFalse(repository.setVariable(null, "value"))
        assertEquals(0, repository.getVariables()?.size)
    }
}
