/*
 * Signs in through LoginActivity against the stub server and checks what reaches the variable
 * store. After success the store holds the token, driver id and credentials; a refused password
 * stores nothing. With remember-me off the credentials are cleared, and on a second start the form
 * is filled from the store.
 */
package dornenor.com.drivemobile

import dornenor.com.drivemobile.enums.DbKeys
import dornenor.com.drivemobile.ui.jobList.MainActivity
import dornenor.com.drivemobile.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {

    @Test
    fun rightCredentialsStoreTokenAndDriverIdAndOpenJobList() {
        val activity = signIn("ahmet", "ahmet123")
        // Credentials and token are separate writes that can finish in either order, so the test
        // waits for both.
        waitUntil { stored(DbKeys.DB_KEY_TOKEN) != "" && stored(DbKeys.DB_KEY_PASSWORD) == "ahmet123" }
        assertEquals(36, stored(DbKeys.DB_KEY_TOKEN)?.length)
        assertEquals("7", stored(DbKeys.DB_KEY_DRIVER_ID))
        assertEquals("ahmet", stored(DbKeys.DB_KEY_USERNAME))
        // nextStartedActivity exposes the intent that the success path sent to open MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordShowsServerMessageAndStoresNothing() {
        val activity = signIn("ahmet", "yanlis")
        waitUntil { alertMessage() != null }
        assertEquals("Kullanıcı adı veya şifre hatalı", alertMessage())
        // Unset keys read as an empty string, as DbRepositoryTest also shows.
        assertEquals("", stored(DbKeys.DB_KEY_TOKEN))
        assertEquals("", stored(DbKeys.DB_KEY_USERNAME))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rememberMeOffClearsStoredUserNameAndPassword() {
        store(DbKeys.DB_KEY_USERNAME, "ahmet")
        store(DbKeys.DB_KEY_PASSWORD, "ahmet123")
        signIn("ahmet", "ahmet123", rememberMe = false)
        // Credentials stored before this sign-in must be cleared because remember-me was off.
        waitUntil { stored(DbKeys.DB_KEY_TOKEN) != "" && stored(DbKeys.DB_KEY_PASSWORD) == "" }
        assertEquals("", stored(DbKeys.DB_KEY_USERNAME))
        // The choice is stored as the lowercase text "false".
        assertEquals("false", stored(DbKeys.DB_KEY_REMEMBER_ME))
    }

    @Test
    fun secondStartFillsTheFormFromTheStore() {
        signIn("ahmet", "ahmet123")
        waitUntil { stored(DbKeys.DB_KEY_PASSWORD) == "ahmet123" && stored(DbKeys.DB_KEY_REMEMBER_ME) == "true" }
        // A fresh LoginActivity over the same store stands in for the next start of the app.
        val binding = Robolectric.buildActivity(LoginActivity::class.java).setup().get().binding!!
        waitUntil { binding.etUserName.text.toString() == "ahmet" }
        assertEquals("ahmet123", binding.etPassword.text.toString())
        assertTrue(binding.cbRememberMe.isChecked)
    }
}
