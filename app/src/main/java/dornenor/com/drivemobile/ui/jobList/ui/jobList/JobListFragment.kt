/*
 * Shows the driver's job list as a scrolling list kept in step with a row of tabs, one tab per
 * entry's day. onCreate starts the view model's fetch, and onViewCreated registers an observer on
 * the view model's jobList. When a successful result has records, the tabs are built, the adapter
 * is attached and given the list, and then TabbedListMediator links tab i to list position i. An
 * empty or null record list shows the empty-content view instead.
 */
package dornenor.com.drivemobile.ui.jobList.ui.jobList

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ahmadhamwi.tabsync.TabbedListMediator
import org.koin.android.ext.android.inject
import dornenor.com.drivemobile.R
import dornenor.com.drivemobile.databinding.FragmentJobListBinding
import dornenor.com.drivemobile.extensions.ViewExtensions.visible
import dornenor.com.drivemobile.models.getDriverJobList.JobList
import dornenor.com.drivemobile.ui.base.BaseFragment

class JobListFragment : BaseFragment<FragmentJobListBinding>() {

    private val jobListViewModel: JobListViewModel by inject()
    private val jobHeaderChildAdapter = JobHeaderChildAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        log("JobListFragment | onViewCreated")
        observers()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        log("JobListFragment | onCreate")
        // launchWhenCreated starts the request before the view exists. LiveData keeps the latest
        // value, so the observer registered later in onViewCreated still receives it.
        lifecycleScope.launchWhenCreated {
            jobListViewModel.getJobList()
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_job_list
    }

    override fun observers() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed.
        jobListViewModel.jobList.observe(viewLifecycleOwner, {
            handleSuccess(it) { jobListResponse ->
                if (jobListResponse?.record.isNullOrEmpty()) {
                    binding?.emptyContent?.root?.visible()
                } else {
                    log("JobListFragment | handleSuccess")
                    fetchData(jobListResponse?.record)
                }
            }
        })

    }

    private fun fetchData(workList: List<JobList>?) {
        // The mediator pairs tabs with list positions by index, so both must be filled before
        // initMediator runs.
        workList?.let {
            fetchTabLayout(it)
            fetchJobList(it)
            initMediator(it)
        }
    }

    private fun fetchJobList(workList: List<JobList>) {
        log(::fetchJobList)
        binding?.let { binding ->
            binding.rvItems.addDataBindingAdapter(
                jobHeaderChildAdapter.jobHeaderAdapter
            )
            jobHeaderChildAdapter.jobHeaderAdapter.submitList(workList)
        }
    }

    private fun fetchTabLayout(workList: List<JobList>) {
        log(::fetchTabLayout)
        binding?.let { binding ->
            for (tabInfo in workList) {
                // Tabs are appended in list order, so each tab's index matches its item's adapter
                // position.
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabInfo.day))
            }
        }
    }

    private fun initMediator(workList: List<JobList>) {
        log(::initMediator)
        TabbedListMediator(
            binding?.rvItems!!,
            binding?.tabLayout!!,
            workList.indices.toList(),
            true
        ).attach()
    }

}
