/*
 * Holds a fixed placeholder string in a private MutableLiveData and exposes it only as read-only
 * LiveData.
 */
package dornenor.com.drivemobile.ui.jobList.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is gallery Fragment"
    }
    val text: LiveData<String> = _text
}
