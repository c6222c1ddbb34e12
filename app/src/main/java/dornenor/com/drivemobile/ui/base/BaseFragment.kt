/*
 * A base fragment that inflates its binding from getLayoutRes in onCreateView and creates a
 * loading overlay from its context. It then clears the binding when the view is destroyed, and
 * hands the host activity to the BaseRequiredFunctions helpers.
 */
package dornenor.com.drivemobile.ui.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import dornenor.com.drivemobile.tools.CustomProgressBar

abstract class BaseFragment<V : ViewDataBinding> : Fragment(), BaseRequiredFunctions {

    var binding: V? = null
    override var progressBar: CustomProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        // A new overlay is built each time the view is created, and it is attached only when
        // requireContext() is an Activity.
        progressBar = CustomProgressBar(requireContext())
        return this.binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, binding is null, so any code that reads it must
        // allow for null.
        binding = null
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int
    override fun activity(): Activity? = activity

}
