/*
 * Gives default helpers to any screen that supplies activity() and progressBar: reading typed
 * intent extras, reacting to Resource states, starting activities with flags and extras, and
 * logging. Every helper goes through activity(); when it is null, the extra readers return their
 * defaults and nextPage starts nothing. Calling handleSuccess for each emitted Resource makes
 * Loading show the overlay, while Success, Error or null hide it again.
 */
package dornenor.com.drivemobile.ui.base

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.util.Log

import dornenor.com.drivemobile.enums.AlertDialogType
import dornenor.com.drivemobile.extensions.ContextExtensions.showAlert
import dornenor.com.drivemobile.models.getDriverJobList.DataResponse
import dornenor.com.drivemobile.services.retrofitgenerics.network.Resource
import dornenor.com.drivemobile.tools.CustomProgressBar

interface BaseRequiredFunctions {
    val progressBar: CustomProgressBar?

    fun observers()
    fun activity(): Activity?

    fun getBooleanExtra(intentKey: String?): Boolean = getBooleanExtra(intentKey, false)

    /**
     * defaultValue is returned both when there is no activity or intent and when the key is
     * absent, so with the one-argument overload a missing key gives false.
     */
    fun getBooleanExtra(intentKey: String?, defaultValue: Boolean): Boolean {
        val intent = activity()?.intent

        return if (intent != null) {
            if (intent.hasExtra(intentKey)) {
                intent.getBooleanExtra(intentKey, defaultValue)
            } else defaultValue
        } else defaultValue
    }

    /**
     * The result is null when the activity, the intent or the key is missing.
     */
    fun <T : Parcelable> getList(intentKey: String?): ArrayList<T>? {
        val intent = activity()?.intent

        return if (intent != null) {
            if (intent.hasExtra(intentKey)) {
                intent.getParcelableArrayListExtra<T>(intentKey)
            } else null
        } else null
    }


    /**
     * With this overload a missing key gives -1.
     */
    fun getIntExtra(intentKey: String?): Int = getIntExtra(intentKey, -1)

    fun getIntExtra(intentKey: String?, defaultValue: Int): Int {
        val intent = activity()?.intent

        return if (intent != null) {
            if (intent.hasExtra(intentKey)) {
                intent.getIntExtra(intentKey, defaultValue)
            } else defaultValue
        } else defaultValue
    }

    /**
     * Unlike the other readers, a missing activity, intent or key gives "" here rather than null.
     * A key that is present but holds a non-String value can still give null.
     */
    fun getStringExtra(intentKey: String?): String? {
        val intent = activity()?.intent

        return if (intent != null) {
            if (intent.hasExtra(intentKey)) {
                intent.getStringExtra(intentKey)
            } else ""
        } else ""
    }

    /**
     * Success hides the overlay and passes its data to function. Error hides it and shows an error
     * alert with errorData's message, or an empty message. Loading shows the overlay, and null or
     * any other state only hides it.
     */
    fun <T> handleSuccess(it: Resource<DataResponse<T>>?, function: (DataResponse<T>?) -> Unit) {
        when (it) {
            is Resource.Success -> {
                hideProgress()
                function(it.data)
            }
            is Resource.Error -> {
                hideProgress()
                // When there is no activity, the alert is skipped, but the overlay has already
                // been hidden.
                activity()?.let { activity ->
                    activity.showAlert(
                        AlertDialogType.Error,
                        title = "Hata",
                        it.errorData?.message ?: "",
                        true,
                        true,
                        {},
                        "Tamam",
                        null
                    )
                }
            }
            is Resource.Loading -> {
                showProgress()
            }
            else -> {
                hideProgress()
            }
        }
    }


    fun hideProgress() {
        progressBar?.hide()
    }

    fun showProgress() {
        progressBar?.show()
    }

    fun nextPage(
        clazz: Class<*>?,
        vararg flags: Int,
    ) {
        val intent = Intent(activity(), clazz)
        // Each flag is ORed into the intent's flags before the activity is started.
        flags.forEach { flag -> intent.addFlags(flag) }
        activity()?.startActivity(intent)
    }

    fun nextPage(
        clazz: Class<*>?,
    ) {
        val intent = Intent(activity(), clazz)
        activity()?.startActivity(intent)
    }

    fun nextPage(
        clazz: Class<*>?,
        values: HashMap<String, Any>,
        vararg flags: Int,
    ) {
        val intent = Intent(activity(), clazz)
        flags.forEach { flag -> intent.addFlags(flag) }
        // Only Boolean, String and Int values are put as extras; values of any other type are not
        // added to the intent.
        values.forEach { item ->
            val value = item.value
            if (value is Boolean)
                intent.putExtra(item.key, value)
            else if (value is String)
                intent.putExtra(item.key, value)
            else if (value is Int)
                intent.putExtra(item.key, value)
        }
        activity()?.startActivity(intent)
    }

    fun nextPage(
        clazz: Class<*>?,
        values: HashMap<String, Any>,
    ) {
        val intent = Intent(activity(), clazz)
        values.forEach { item ->
            val value = item.value
            if (value is Boolean)
                intent.putExtra(item.key, value)
            else if (value is String)
                intent.putExtra(item.key, value)
            else if (value is Int)
                intent.putExtra(item.key, value)
        }
        activity()?.startActivity(intent)
    }

    fun <T> log(function: Function<T>, prefix: String = "") {
        // This takes the method that encloses the lambda's generated class, so the log names the
        // method where the lambda was written, or null if there is none.
        val method = function.javaClass.enclosingMethod
        Log.i("BaseLog", "$prefix | ${method?.name}")
    }

    /**
     * Both log overloads write at info level under the tag "BaseLog".
     */
    fun log(message: String = "") {
        Log.i("BaseLog", message)
    }
}
