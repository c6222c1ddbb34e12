/*
 * Supplies a checklist of control items to the screen as a LiveData resource. getFormList
 * publishes loading, reads the stored token and driver id from the repository, then publishes
 * success wrapping the fixed list. Any exception from those reads becomes an error carrying its
 * message. The same FormModel instances are emitted on every call, so answers set on them last as
 * long as the ViewModel.
 */
package dornenor.com.drivemobile.ui.controlForm

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dornenor.com.drivemobile.enums.DbKeys
import dornenor.com.drivemobile.models.ErrorData
import dornenor.com.drivemobile.models.getDriverJobList.DataResponse
import dornenor.com.drivemobile.room.DbRepository
import dornenor.com.drivemobile.services.WebServices
import dornenor.com.drivemobile.services.retrofitgenerics.network.Resource

class ControlFormViewModel(
    private val application: Application,
    private val api: WebServices,
    private val dbRepository: DbRepository,
): ViewModel() {


    /**
     * Only text is in the primary constructor, so equals, hashCode and copy ignore the answer
     * fields; two items with the same text compare equal whatever their answers.
     */
    data class FormModel(
        val text: String,
    ) {
        // The row's answers are kept on the item, so a rebound row shows this item's own answers.
        var isSuccess = false
        var isError = false
        var note: String? = null
    }

    /**
     * Built once per ViewModel, and several texts occur more than once, so entries can only be
     * told apart by position, not by text.
     */
    val list = listOf(
        FormModel("Kaportanın dış görünümü"),
        FormModel("Lastik basıncı ve bijonların görünümü"),
        FormModel("İkaz ışığı (mevcutsa)"),
        FormModel("Silecekler çalıştırılarak su seviyesi"),
        FormModel("Araç çalıştırılarak gösterge paneli kontrolleri"),
        FormModel("Araç çalıştırılarak motor yagı gösterge kontrollü"),
        FormModel("Araç çalıştırılarak fren gösterge kontrollü"),
        FormModel("Araç çalıştırılarak akü gösterge kontrollü"),
        FormModel("Lastik basıncı ve bijonların görünümü"),
        FormModel("İkaz ışığı (mevcutsa)"),
        FormModel("Silecekler çalıştırılarak su seviyesi"),
        FormModel("Araç çalıştırılarak gösterge paneli kontrolleri"),
        FormModel("Araç çalıştırılarak motor yagı gösterge kontrollü"),
        FormModel("Araç çalıştırılarak fren gösterge kontrollü"),
        FormModel("Araç çalıştırılarak akü gösterge kontrollü"),
        FormModel("Lastik basıncı ve bijonların görünümü"),
        FormModel("İkaz ışığı (mevcutsa)"),
        FormModel("Silecekler çalıştırılarak su seviyesi"),
        FormModel("Araç çalıştırılarak gösterge paneli kontrolleri"),
        FormModel("Araç çalıştırılarak motor yagı gösterge kontrollü"),
        FormModel("Araç çalıştırılarak fren gösterge kontrollü"),
        FormModel("Araç çalıştırılarak akü gösterge kontrollü"),
        FormModel("Lastik basıncı ve bijonların görünümü"),
        FormModel("İkaz ışığı (mevcutsa)"),
        FormModel("Silecekler çalıştırılarak su seviyesi"),
        FormModel("Araç çalıştırılarak gösterge paneli kontrolleri"),
        FormModel("Araç çalıştırılarak motor yagı gösterge kontrollü"),
        FormModel("Araç çalıştırılarak fren gösterge kontrollü"),
        FormModel("Araç çalıştırılarak akü gösterge kontrollü"),
    )


    /**
     * Private mutable holder behind the read-only formList, so only this class can post new
     * states.
     */
    private val _formList = MutableLiveData<Resource<DataResponse<List<FormModel>>>>()
    val formList: LiveData<Resource<DataResponse<List<FormModel>>>>
        get() = _formList

    /**
     * Assigns value directly, which LiveData allows only on the main thread, so call this from a
     * main-thread coroutine. It returns the same formList that observers already hold.
     */
    suspend fun getFormList():LiveData<Resource<DataResponse<List<FormModel>>>> {
        try {
            _formList.value = Resource.loading()
            val token = dbRepository.getVariableValue(DbKeys.DB_KEY_TOKEN)
            val userId = dbRepository.getVariableInt(DbKeys.DB_KEY_DRIVER_ID)

            _formList.value = Resource.Success(DataResponse(list))

        }
        catch (ex:Exception){
            // ex.message can be null, and that null is passed on to ErrorData unchanged.
            _formList.value = Resource.Error(ErrorData(ex.message))
        }

        return formList
    }
}
