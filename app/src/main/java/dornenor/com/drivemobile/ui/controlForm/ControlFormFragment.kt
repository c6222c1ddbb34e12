/*
 * Shows a vehicle control checklist and records the user's answers in the list items themselves.
 * When the view is created, the OK button is disabled, the view model is asked for the form list,
 * and its formList LiveData is observed. Each emitted result goes through handleSuccess, whose
 * block passes the record list to fetchFormList, which shows the scroll view and submits the list
 * to a shared data-binding adapter. Each row's checkboxes and note field write straight into the
 * mutable fields of its FormModel.
 */
package dornenor.com.drivemobile.ui.controlForm

import android.os.Bundle
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import dornenor.com.drivemobile.R
import dornenor.com.drivemobile.databinding.FragmentVehicleControlFormBinding
import dornenor.com.drivemobile.databinding.ItemFormBinding
import dornenor.com.drivemobile.extensions.ViewExtensions.gone
import dornenor.com.drivemobile.extensions.ViewExtensions.visible
import dornenor.com.drivemobile.extensions.ViewExtensions.visibleOrGone
import dornenor.com.drivemobile.ui.base.BaseFragment
import dornenor.com.drivemobile.ui.jobList.ui.jobList.DataBindingListAdapter
import dornenor.com.drivemobile.ui.jobList.ui.jobList.addDataBindingAdapter
import dornenor.com.drivemobile.ui.jobList.ui.jobList.addDivider

class ControlFormFragment : BaseFragment<FragmentVehicleControlFormBinding>() {

    /**
     * Koin resolves this lazily on first access, so the first call from onViewCreated or observers
     * creates it.
     */
    private val controlFormViewModel: ControlFormViewModel by inject()

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_vehicle_control_form

    override fun observers() {
        controlFormViewModel.formList.observe(viewLifecycleOwner) {
            handleSuccess(it) {
                fetchFormList(it?.record)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        log("ControlFormFragment | onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Routing through the dispatcher lets any registered back callbacks run, the same as a
        // system back press.
        binding?.llBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        buttonEnabled(false)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs when the view lifecycle reaches CREATED and is cancelled when that
            // lifecycle is destroyed, so each new view asks for the list once.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                log("ControlFormFragment | CREATED")
                controlFormViewModel.getFormList()
            }
        }

        // The observer is tied to viewLifecycleOwner, so it is removed with the view and added
        // again for a recreated view.
        observers()

        log("ControlFormFragment | onViewCreated")
    }

    /**
     * A disabled button is drawn at half opacity (0.5) and an enabled one at full opacity (1.0).
     */
    private fun buttonEnabled(isEnabled: Boolean) {
        binding?.btnOk?.isEnabled = isEnabled
        binding?.btnOk?.alpha = if (isEnabled) {
            1.0F
        } else {
            0.5F
        }
    }

    /**
     * This is built once per fragment instance, not per view, so every fetchFormList call reuses
     * the same adapter.
     */
    private val formAdapter = object : DataBindingListAdapter<ControlFormViewModel.FormModel, ItemFormBinding>() {
        override fun getLayoutResId(viewType: Int): Int = R.layout.item_form

        override fun bind(itemBinding: ItemFormBinding, item: ControlFormViewModel.FormModel) {
            itemBinding.tvFormTitle.text = item.text
            // A rebound row drops the listeners of its last item, then shows this item's answers.
            itemBinding.checkboxSuccess.clearOnCheckedStateChangedListeners()
            itemBinding.checkboxError.clearOnCheckedStateChangedListeners()
            (itemBinding.etNote.tag as? TextWatcher)?.let { itemBinding.etNote.removeTextChangedListener(it) }
            // The saved state is set after the old listeners are gone and before new ones are
            // added, so these calls write nothing back into any item.
            itemBinding.checkboxSuccess.isChecked = item.isSuccess
            itemBinding.checkboxError.isChecked = item.isError
            itemBinding.etNote.visibleOrGone(item.isError)
            itemBinding.etNote.setText(item.note)
            // doAfterTextChanged returns the watcher it adds, and keeping it in the tag lets the
            // next bind find and remove it.
            itemBinding.etNote.tag = itemBinding.etNote.doAfterTextChanged { item.note = it?.toString() }
            // Success and error are mutually exclusive; the note field is shown only for an error
            itemBinding.checkboxSuccess.addOnCheckedStateChangedListener { checkBox, state ->
                Log.i("Test", "ControlFormFragment | isChecked: ${itemBinding.checkboxSuccess.isChecked}")
                item.isSuccess = itemBinding.checkboxSuccess.isChecked

                if (itemBinding.checkboxSuccess.isChecked) {
                    // Checking success unchecks error, and that fires the error listener, which
                    // sets item.isError to false. Its branch is skipped because the box is now
                    // unchecked.
                    itemBinding.checkboxError.isChecked = !itemBinding.checkboxSuccess.isChecked
                    itemBinding.etNote.gone()
                }
            }

            itemBinding.checkboxError.addOnCheckedStateChangedListener { checkBox, state ->
                Log.i("Test", "ControlFormFragment | isChecked: ${itemBinding.checkboxError.isChecked}")
                item.isError = itemBinding.checkboxError.isChecked

                if (itemBinding.checkboxError.isChecked) {
                    itemBinding.checkboxSuccess.isChecked = !itemBinding.checkboxError.isChecked
                    itemBinding.etNote.visible()
                }
            }
        }
    }

    fun fetchFormList(list: List<ControlFormViewModel.FormModel>?) {
        // binding is nullable, so if it is null the list is not shown.
        binding?.run {
            nestedScrollView.visible()

            rvForm.addDivider().addDataBindingAdapter(formAdapter)
            formAdapter.submitList(list)
        }
    }
}
