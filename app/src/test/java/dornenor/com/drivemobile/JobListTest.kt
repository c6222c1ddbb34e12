/*
 * Signs in against the stub server and checks the job list. There is one tab and one header per
 * day, with that day's jobs nested inside. Optional fields hide when they are empty. A driver
 * without jobs sees the empty view, and a token the server rejects brings up the server's message
 * in an alert.
 */
package dornenor.com.drivemobile

import android.view.View
import android.view.WindowManager
import dornenor.com.drivemobile.databinding.ItemChildJobBinding
import dornenor.com.drivemobile.databinding.ItemHeaderJobBinding
import dornenor.com.drivemobile.enums.DbKeys
import dornenor.com.drivemobile.ui.jobList.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class JobListTest : AppTest() {

    @Test
    fun showsTheDriversWeekOneTabAndOneHeaderADay() {
        signedIn("ahmet", "ahmet123")
        val (activity, binding) = openJobList()
        // Rows are read through their view holders, so the test waits for both the adapter's three
        // headers and at least one laid-out child.
        waitUntil { binding.rvItems.adapter?.itemCount == 3 && binding.rvItems.childCount > 0 }

        assertEquals(listOf("Pazartesi", "Salı", "Çarşamba"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text })
        val monday = binding.rvItems.row<ItemHeaderJobBinding>(0)
        assertEquals("14.12.2026", monday.vehicleControlFormLayout.tvDate.text.toString())
        // Monday's header holds its own adapter with two child job rows.
        assertEquals(2, monday.rvChildItems.adapter!!.itemCount)

        val transfer = monday.rvChildItems.row<ItemChildJobBinding>(0)
        assertEquals("Transfer", transfer.tvOperationType.text.toString())
        assertEquals("Ayşe Demir", transfer.tvGuideName.text.toString())
        assertEquals(View.VISIBLE, transfer.tvGuideName.visibility)
        // The transfer has a guide but no second driver; the tour below has the opposite, with its
        // empty address and notes hidden.
        assertEquals(View.GONE, transfer.tvSecondDriverName.visibility)
        val tour = monday.rvChildItems.row<ItemChildJobBinding>(1)
        assertEquals(View.GONE, tour.tvGuideName.visibility)
        assertEquals(View.GONE, tour.tvOperationStartAddress.visibility)
        assertEquals(View.GONE, tour.tvNotes.visibility)
        assertEquals(View.VISIBLE, tour.tvSecondDriverName.visibility)

        // Selecting the third tab brings the header at position 2 into layout.
        binding.tabLayout.getTabAt(2)!!.select()
        waitUntil { binding.rvItems.findViewHolderForAdapterPosition(2) != null }
        assertEquals(View.GONE, binding.emptyContent.root.visibility)
        // Once loading ends, the window must be touchable again with FLAG_NOT_TOUCHABLE cleared.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    @Test
    fun aDriverWithNoJobsSeesTheEmptyView() {
        signedIn("zeynep", "zeynep123")
        val (_, binding) = openJobList()
        waitUntil { binding.emptyContent.root.visibility == View.VISIBLE }
        assertEquals(0, binding.tabLayout.tabCount)
    }

    @Test
    fun aTokenTheServerDidNotIssueShowsItsMessage() {
        // The token and driver id are written straight into the store, skipping sign-in, so the
        // server sees a token it never issued.
        store(DbKeys.DB_KEY_TOKEN, "forged")
        store(DbKeys.DB_KEY_DRIVER_ID, "7")
        val (_, binding) = openJobList()
        waitUntil { alertMessage() != null }
        assertEquals("Yetkisiz istek", alertMessage())
        // After the refusal no day tabs are built.
        assertEquals(0, binding.tabLayout.tabCount)
    }
}
