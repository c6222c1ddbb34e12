/*
 * Loads the current driver's job list. It reads the stored token and driver id from the local
 * database, calls the web service, and publishes loading, success or error states through jobList
 * for the fragment to observe.
 */
package dornenor.com.drivemobile.ui.jobList.ui.jobList

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dornenor.com.drivemobile.enums.DbKeys
import dornenor.com.drivemobile.models.ErrorData
import dornenor.com.drivemobile.models.getDriverJobList.DataResponse
import dornenor.com.drivemobile.models.getDriverJobList.JobList
import dornenor.com.drivemobile.room.DbRepository
import dornenor.com.drivemobile.services.WebServices
import dornenor.com.drivemobile.services.retrofitgenerics.network.Resource
import dornenor.com.drivemobile.services.retrofitgenerics.network.RetrofitExtensions.call

class JobListViewModel(
    private val application: Application,
    private val api: WebServices,
    private val dbRepository: DbRepository
) : ViewModel() {
    /**
     *GetJobList Response
     */
    private val _jobList =
        MutableLiveData<Resource<DataResponse<List<JobList>>>>()

    val jobList: LiveData<Resource<DataResponse<List<JobList>>>> get() = _jobList

    suspend fun getJobList(): LiveData<Resource<DataResponse<List<JobList>>>> {
        try {
            // Loading is published before any database or network work, so observers can show
            // progress. Setting value requires the main thread, which the fragment's
            // lifecycleScope provides.
            _jobList.value = Resource.loading()
            val token =
                dbRepository.getVariableValue(DbKeys.DB_KEY_TOKEN)
            val driverId = dbRepository.getVariableInt(DbKeys.DB_KEY_DRIVER_ID)
            // The stored token is sent with the "Bearer " scheme prefix.
            api.GetDriverJobList(driverId, "Bearer $token").call({
                _jobList.value = Resource.Success(it)
            }, {
                _jobList.value = Resource.Error(it!!)
            })
        } catch (e: Exception) {
            // Exceptions from the database reads or the call become an Error state, so observers
            // are not left at loading.
            _jobList.value = Resource.Error(ErrorData(message = e.message))
        }
        // The returned value is the same LiveData as jobList, and the fragment relies on its
        // observer instead.
        return jobList
    }
}
