/*
 * Checks that the test application is BaseApplication with Koin already started, and that the
 * three view models and the repository resolve. It also checks that MainActivity opens with the
 * job list as the nav host's primary fragment.
 */
package dornenor.com.drivemobile

import androidx.navigation.fragment.NavHostFragment
import dornenor.com.drivemobile.room.DbRepository
import dornenor.com.drivemobile.ui.controlForm.ControlFormViewModel
import dornenor.com.drivemobile.ui.jobList.MainActivity
import dornenor.com.drivemobile.ui.jobList.ui.jobList.JobListFragment
import dornenor.com.drivemobile.ui.jobList.ui.jobList.JobListViewModel
import dornenor.com.drivemobile.ui.login.LoginViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class StartTest : AppTest() {

    @Test
    fun applicationStartsKoinAndMainActivityShowsTheJobList() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        val koin = GlobalContext.get()
        // Each get throws if its definition is missing, which fails the test.
        koin.get<LoginViewModel>()
        koin.get<JobListViewModel>()
        koin.get<ControlFormViewModel>()
        koin.get<DbRepository>()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // The job list must be the fragment shown first, with no navigation step before it.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is JobListFragment)
    }
}
