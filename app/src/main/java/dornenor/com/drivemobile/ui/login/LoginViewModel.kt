/*
 * Backs the login screen with two LiveData streams: one reports the token request as loading,
 * success or error, and one carries saved credentials to prefill the form. Construction
 * immediately loads the saved username, password and remember-me flag from the repository. The
 * save methods write credentials and session data to the repository inside viewModelScope.
 */
package dornenor.com.drivemobile.ui.login

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import dornenor.com.drivemobile.enums.DbKeys
import dornenor.com.drivemobile.models.ErrorData
import dornenor.com.drivemobile.models.getDriverJobList.DataResponse
import dornenor.com.drivemobile.models.createToken.CreateTokenResponse
import dornenor.com.drivemobile.room.DbRepository
import dornenor.com.drivemobile.services.WebServices
import dornenor.com.drivemobile.services.retrofitgenerics.network.Resource
import dornenor.com.drivemobile.services.retrofitgenerics.network.RetrofitExtensions.call

class LoginViewModel(private val application: Application, private val api: WebServices, private val dbRepository: DbRepository) : ViewModel() {

    /**
     * Set to loading first, then to Success or Error, during each getTokenForDriverApp call.
     */
    private val _getTokenState = MutableLiveData<Resource<DataResponse<CreateTokenResponse>>>()
    val getTokenState: LiveData<Resource<DataResponse<CreateTokenResponse>>> get()= _getTokenState

    private val _dbInitData = MutableLiveData<LoginInitData>()
    val dbInitData: LiveData<LoginInitData> get() = _dbInitData

    init {
        getDbInitData()
    }

    data class LoginInitData(
        val userName: String? = "",
        val password: String? = "",
        val isRememberMe: Boolean = false
    )

    /**
     * The parameters lambda gets an empty HashMap as its receiver and must return the map to send.
     * Since LiveData.value is assigned directly, call this from a main-thread coroutine.
     */
    suspend fun getTokenForDriverApp(parameters: HashMap<Any, Any?>.() -> HashMap<Any, Any?>) {

        try {
            _getTokenState.value = Resource.loading()

            val reqParams = parameters.invoke(HashMap())

            val bearer = "Bearer ".plus("YOUR_DRIVER_APP_TOKEN")

            api.GetTokenForDriverApp(bearer,reqParams).call(onSuccess = {
                _getTokenState.value = Resource.Success(it)
            }, onFail = {
                _getTokenState.value = Resource.Error(it!!)
            })

        } catch (ex: Exception) {
            // Exceptions from building the parameters or from the call become an Error with the
            // exception message, so observers leave the loading state.
            _getTokenState.value = Resource.Error(ErrorData(ex.message))
        }
    }


    fun getDbInitData() {
        try {

            viewModelScope.launch {
                // A null remember-me value falls back to false, while username and password may
                // stay null.
                _dbInitData.value = LoginInitData(
                    userName = dbRepository.getVariableValue(DbKeys.DB_KEY_USERNAME),
                    password = dbRepository.getVariableValue(DbKeys.DB_KEY_PASSWORD),
                    isRememberMe = dbRepository.getVariableBoolean(DbKeys.DB_KEY_REMEMBER_ME) ?: false
                )
            }



        } catch (e: Exception) {
            _dbInitData.value = LoginInitData()
        }
    }

    /**
     * Unless rememberMe is exactly true, username and password are overwritten with empty strings.
     * The flag is stored as text, such as "true", "false" or "null".
     */
    fun saveLoginInformation(rememberMe: Boolean? = false, userName: String? = "", password: String? = "") {
        viewModelScope.launch {
            dbRepository.setVariable(DbKeys.DB_KEY_REMEMBER_ME, rememberMe.toString())
            dbRepository.setVariable(
                DbKeys.DB_KEY_USERNAME,
                if (rememberMe == true) userName else ""
            )
            dbRepository.setVariable(
                DbKeys.DB_KEY_PASSWORD,
                if (rememberMe == true) password else ""
            )
        }
    }

    fun saveData(userId: Int?, token: String?) {
        viewModelScope.launch {
            // The template turns a null userId into the text "null".
            dbRepository.setVariable(DbKeys.DB_KEY_DRIVER_ID, "$userId")
            dbRepository.setVariable(DbKeys.DB_KEY_TOKEN, token)
        }
    }
}
