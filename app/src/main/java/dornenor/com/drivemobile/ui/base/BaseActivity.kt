/*
 * A base activity that sets a data-binding layout as its content and creates the loading overlay
 * for it, exposing both to the BaseRequiredFunctions helpers.
 */
package dornenor.com.drivemobile.ui.base

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import dornenor.com.drivemobile.tools.CustomProgressBar

abstract class BaseActivity<V : ViewDataBinding> : AppCompatActivity(),BaseRequiredFunctions {

    var binding: V? = null
    override var progressBar: CustomProgressBar? = null
    override fun activity(): Activity = this

    /**
     * progressBar stays null until this runs, so the progress helpers do nothing before bindView
     * is called.
     */
    protected fun bindView(layoutId: Int) {
        binding = DataBindingUtil.setContentView(this, layoutId)
        progressBar = CustomProgressBar(this)
    }

}
