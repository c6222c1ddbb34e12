/*
 * Builds a two-level job list. The header adapter shows one row per JobList with its date, and
 * each header row hosts a nested RecyclerView filled by a new child adapter with that group's Job
 * entries. Child rows copy the job's text fields into their views and toggle optional groups by
 * whether the matching text passes isFill. Clicking any header navigates the given fragment's
 * NavController to the control form destination.
 */
package dornenor.com.drivemobile.ui.jobList.ui.jobList

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dornenor.com.drivemobile.R
import dornenor.com.drivemobile.databinding.ItemChildJobBinding
import dornenor.com.drivemobile.databinding.ItemHeaderJobBinding
import dornenor.com.drivemobile.extensions.StringExtensions
import dornenor.com.drivemobile.extensions.ViewExtensions
import dornenor.com.drivemobile.models.getDriverJobList.Job
import dornenor.com.drivemobile.models.getDriverJobList.JobList

class JobHeaderChildAdapter(fragment: Fragment) {

    val jobHeaderAdapter = object : DataBindingListAdapter<JobList, ItemHeaderJobBinding>() {
        override fun getLayoutResId(viewType: Int): Int = R.layout.item_header_job

        override fun bind(itemBinding: ItemHeaderJobBinding, item: JobList) {
            with(itemBinding) {
                // A null date is shown as an empty label.
                vehicleControlFormLayout.tvDate.text = item.date ?: ""
                // Each bind, including a rebind of a recycled row, creates a fresh child adapter
                // and a new LinearLayoutManager, and the group's list is copied before submission.
                initChildJobAdapter().let {
                    rvChildItems.addDataBindingAdapter(it)
                    it.submitList(item.dataList.toMutableList())
                }
                // setOnClickListener replaces any earlier listener, so rebinding does not stack
                // them; the destination is the same for every header and carries no arguments.
                root.setOnClickListener {
                    fragment.findNavController().navigate(R.id.nav_controlForm)
                }
            }
        }
    }

    private fun initChildJobAdapter() = object : DataBindingListAdapter<Job, ItemChildJobBinding>() {
        override fun getLayoutResId(viewType: Int): Int = R.layout.item_child_job
        override fun bind(itemBinding: ItemChildJobBinding, item: Job) {
            with(itemBinding) {

                tvOperationType.text = item.operationType
                tvOperationTime.text = item.operationTime
                tvOperationStartAddress.text = item.operationStartAddress
                tvGuideName.text = item.guideName
                tvSecondDriverName.text = item.secondDriverName
                tvStopsCount.text = item.stopsCount
                tvGuestCount.text = item.guestCount
                tvNotes.text = item.notes

                with(ViewExtensions) {
                    with(StringExtensions) {
                        groupOpearationStartAdress.visibleOrGone(item.operationStartAddress.isFill())
                        groupGuide.visibleOrGone(item.guideName.isFill())
                        groupSecondDriver.visibleOrGone(item.secondDriverName.isFill())
                        groupNotes.visibleOrGone(item.notes.isFill())
                    }
                }
            }
        }
    }
}
