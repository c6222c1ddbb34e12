/*
 * Opens MainActivity and drives its drawer. The toolbar's navigation button opens the drawer, and
 * the gallery item in the drawer's menu moves the nav controller to the gallery destination.
 */
package dornenor.com.drivemobile

import android.widget.ImageButton
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.navigation.findNavController
import dornenor.com.drivemobile.ui.jobList.MainActivity
import dornenor.com.drivemobile.ui.jobList.ui.gallery.GalleryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class GalleryTest : AppTest() {

    @Test
    fun toolbarDrawerIconOpensTheDrawerWhoseGalleryItemOpensTheGallery() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = activity.binding!!
        val toolbar = binding.appBarMain.toolbar
        // Waiting for a visible menu item lets the toolbar's setup finish before its buttons are
        // searched.
        waitUntil { toolbar.menu.hasVisibleItems() }
        // The navigation button is found among the toolbar's child views by matching its drawable
        // to navigationIcon.
        toolbar.children.filterIsInstance<ImageButton>().first { it.drawable == toolbar.navigationIcon }.performClick()
        // Robolectric draws no frames, so the drawer's slide is driven as a frame would drive it.
        waitUntil { binding.drawerLayout.computeScroll(); binding.drawerLayout.isDrawerOpen(GravityCompat.START) }

        // performIdentifierAction runs the menu item as a tap would, without needing the drawer's
        // rows laid out.
        binding.navView.menu.performIdentifierAction(R.id.nav_gallery, 0)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        waitUntil { host.childFragmentManager.primaryNavigationFragment is GalleryFragment }
        assertTrue(activity.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id == R.id.nav_gallery)
    }
}
