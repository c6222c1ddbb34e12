/*
 * Opens the first job header and checks the vehicle control form. Within a row the success and
 * error ticks exclude each other, and the note field shows only while error is ticked. Answers
 * survive a trip to the gallery and back, even though the rows are bound anew on return.
 */
package dornenor.com.drivemobile

import android.view.View
import androidx.navigation.findNavController
import dornenor.com.drivemobile.databinding.FragmentVehicleControlFormBinding
import dornenor.com.drivemobile.databinding.ItemFormBinding
import dornenor.com.drivemobile.ui.controlForm.ControlFormFragment
import dornenor.com.drivemobile.ui.jobList.ui.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ControlFormTest : AppTest() {

    @Test
    fun headerRowOpensTheFormWhoseTicksExcludeEachOtherAndOutlastItsView() {
        signedIn("ahmet", "ahmet123")
        val (activity, list) = openJobList()
        // The list fills from the stub server on other threads, so the row is awaited before it is
        // clicked.
        waitUntil { list.rvItems.findViewHolderForAdapterPosition(0) != null }
        list.rvItems.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val navController = activity.findNavController(R.id.nav_host_fragment_content_main)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        lateinit var form: FragmentVehicleControlFormBinding
        // Each poll stores the current fragment's binding in form, because coming back from the
        // gallery creates a new view and binding, and the earlier one would show stale rows.
        val formShown = {
            val fragment = host.childFragmentManager.primaryNavigationFragment as? ControlFormFragment
            fragment?.binding?.also { form = it }?.rvForm?.findViewHolderForAdapterPosition(0) != null
        }
        waitUntil(formShown)
        assertEquals(R.id.nav_controlForm, navController.currentDestination?.id)
        assertEquals(29, form.rvForm.adapter!!.itemCount)
        // With no answers given yet, the OK button starts disabled.
        assertFalse(form.btnOk.isEnabled)

        val row = form.rvForm.row<ItemFormBinding>(0)
        assertEquals("Kaportanın dış görünümü", row.tvFormTitle.text.toString())
        // Ticking error first shows the note; ticking success then unticks error and hides the
        // note again.
        row.checkboxError.performClick()
        assertTrue(row.checkboxError.isChecked)
        assertEquals(View.VISIBLE, row.etNote.visibility)
        row.checkboxSuccess.performClick()
        assertTrue(row.checkboxSuccess.isChecked)
        assertFalse(row.checkboxError.isChecked)
        assertEquals(View.GONE, row.etNote.visibility)
        row.checkboxError.performClick()
        assertFalse(row.checkboxSuccess.isChecked)
        // The note is typed after error is ticked once more, so the answer carried across
        // navigation is an error with text.
        row.etNote.setText("Çizik")

        // Back from the gallery the rows are bound again and show the answers given before.
        navController.navigate(R.id.nav_gallery)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is GalleryFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil(formShown)
        val rebound = form.rvForm.row<ItemFormBinding>(0)
        assertTrue(rebound.checkboxError.isChecked)
        assertEquals(View.VISIBLE, rebound.etNote.visibility)
        assertEquals("Çizik", rebound.etNote.text.toString())
        // The untouched second row stays unticked, so answers are not copied from one row to
        // another.
        assertFalse(form.rvForm.row<ItemFormBinding>(1).checkboxError.isChecked)

        // The back row returns to the job list rather than staying on the form.
        form.llBack.performClick()
        waitUntil { navController.currentDestination?.id == R.id.nav_jobList }
    }
}
