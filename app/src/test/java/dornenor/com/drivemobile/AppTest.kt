package dornenor.com.drivemobile

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import dornenor.com.drivemobile.databinding.FragmentJobListBinding
import dornenor.com.drivemobile.enums.DbKeys
import dornenor.com.drivemobile.room.DbRepository
import dornenor.com.drivemobile.ui.jobList.MainActivity
import dornenor.com.drivemobile.ui.jobList.ui.jobList.DataBindingViewHolder
import dornenor.com.drivemobile.ui.jobList.ui.jobList.JobListFragment
import dornenor.com.drivemobile.ui.login.LoginActivity
import dornenor.com.drivemobile.ui.login.LoginViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.DriverServer
import java.nio.file.Paths
import java.time.Duration

/** Runs the app under Robolectric against the stub server of stubs/, started afresh for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = DriverServer.start(0, Paths.get("../stubs/server/drivers.json"))
        System.setProperty("api.url", "http://127.0.0.1:${server.address.port}/api/api/")
    }

    @After
    fun stopAll() {
        stopKoin()
        server.stop(0)
    }

    val repository: DbRepository get() = GlobalContext.get().get()

    fun stored(key: DbKeys): String? = runBlocking { repository.getVariableValue(key) }

    fun store(key: DbKeys, value: String) = runBlocking { repository.setVariable(key, value) }

    /** Lets the main looper and the clock run, at least once, until the condition holds; network and Room work on other threads. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (!condition())
    }

    fun alertMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    /** Opens the sign-in screen, waits for the stored form, then types the credentials and presses the button. */
    fun signIn(user: String, password: String, rememberMe: Boolean = true): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val viewModel = LoginActivity::class.java.getDeclaredField("loginViewModel\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>
        waitUntil { (viewModel.value as LoginViewModel).dbInitData.value != null }
        activity.binding!!.apply {
            etUserName.setText(user)
            etPassword.setText(password)
            cbRememberMe.isChecked = rememberMe
            btnLogin.performClick()
        }
        return activity
    }

    /** Signs in as the given driver and waits until the token and driver id are stored. */
    fun signedIn(user: String, password: String) {
        signIn(user, password)
        waitUntil { !stored(DbKeys.DB_KEY_TOKEN).isNullOrEmpty() && !stored(DbKeys.DB_KEY_DRIVER_ID).isNullOrEmpty() }
    }

    /** Opens MainActivity and returns the binding of its job list. */
    fun openJobList(): Pair<MainActivity, FragmentJobListBinding> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment as JobListFragment
        return activity to fragment.binding!!
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB> RecyclerView.row(position: Int) = (findViewHolderForAdapterPosition(position) as DataBindingViewHolder<*>).binding as VB
}
