/*
 * Written by hand in place of the binding classes that the Android Gradle plugin would generate from the layouts
 * (it can't run here): one class a layout, a field a view with an id, included layouts as nested bindings.
 */
package dornenor.com.drivemobile.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import dornenor.com.drivemobile.R

/** What every binding here shares: no variables and no expressions to run. */
abstract class GeneratedBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    /**
     * No field is observed, so a change never asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Returning false tells the caller that no variable id is known to this binding.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    /**
     * With no expressions, work is never pending, so an executePendingBindings call has nothing to
     * do.
     */
    override fun hasPendingBindings() = false

    /**
     * DataBinderMapperImpl calls of for every layout that DataBindingUtil inflates. Each
     * constructor looks up its ids under the given root, so a layout that lacks one of them throws
     * NullPointerException when its non-null field is assigned.
     */
    companion object {
        /** The binding of a layout inflated from [layoutId], or null for a layout that has none. */
        fun of(view: View, layoutId: Int): ViewDataBinding? = when (layoutId) {
            // activity_main maps to a binding whose root is the drawer itself.
            R.layout.activity_main -> ActivityMainBinding(view)
            R.layout.activity_login -> ActivityLoginBinding(view)
            R.layout.fragment_job_list -> FragmentJobListBinding(view)
            R.layout.item_header_job -> ItemHeaderJobBinding(view)
            R.layout.item_child_job -> ItemChildJobBinding(view)
            R.layout.fragment_vehicle_control_form -> FragmentVehicleControlFormBinding(view)
            R.layout.item_form -> ItemFormBinding(view)
            R.layout.fragment_gallery -> FragmentGalleryBinding(view)
            R.layout.custom_alert_dialog_layout -> CustomAlertDialogLayoutBinding(view)
            else -> null
        }
    }
}

/**
 * The included app bar is bound as a nested binding on the include's root, so its own lookups
 * search only under that view.
 */
class ActivityMainBinding(root: View) : GeneratedBinding(root) {
    /**
     * The layout's root must be the DrawerLayout, or this cast throws ClassCastException.
     */
    val drawerLayout: DrawerLayout = root as DrawerLayout
    val appBarMain = AppBarMainBinding(root.findViewById(R.id.app_bar_main))
    val navView: NavigationView = root.findViewById(R.id.nav_view)
}

/**
 * Absent from of, this binding is built only from ActivityMainBinding.
 */
class AppBarMainBinding(root: View) : GeneratedBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val llToolbar: LinearLayout = root.findViewById(R.id.ll_toolbar)
    val btnDrawer: ImageView = root.findViewById(R.id.btn_drawer)
    val btnNotification: ImageView = root.findViewById(R.id.btn_notification)
}

class ActivityLoginBinding(root: View) : GeneratedBinding(root) {
    val etUserName: EditText = root.findViewById(R.id.et_user_name)
    val etPassword: EditText = root.findViewById(R.id.et_password)
    val cbRememberMe: MaterialCheckBox = root.findViewById(R.id.cb_remember_me)
    val btnLogin: Button = root.findViewById(R.id.btn_login)
}

class FragmentJobListBinding(root: View) : GeneratedBinding(root) {
    val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
    val rvItems: RecyclerView = root.findViewById(R.id.rv_items)
    /**
     * The nested binding has no fields; callers toggle and read the visibility of its root.
     */
    val emptyContent = EmptyContentBinding(root.findViewById(R.id.empty_content))
}

/**
 * Exposes only the root of the included empty-state layout.
 */
class EmptyContentBinding(root: View) : GeneratedBinding(root)

class ItemHeaderJobBinding(root: View) : GeneratedBinding(root) {
    /**
     * Built from the include's root inside each header row, so every row gets its own date view.
     */
    val vehicleControlFormLayout = VehicleControlFormLayoutBinding(root.findViewById(R.id.vehicle_control_form_layout))
    val rvChildItems: RecyclerView = root.findViewById(R.id.rv_child_items)
}

/**
 * Created only through ItemHeaderJobBinding, never through of.
 */
class VehicleControlFormLayoutBinding(root: View) : GeneratedBinding(root) {
    val tvDate: TextView = root.findViewById(R.id.tv_date)
}

class ItemChildJobBinding(root: View) : GeneratedBinding(root) {
    val tvOperationType: TextView = root.findViewById(R.id.tv_operation_type)
    val tvOperationTime: TextView = root.findViewById(R.id.tv_operation_time)
    val tvOperationStartAddress: TextView = root.findViewById(R.id.tv_operation_start_address)
    val tvGuideName: TextView = root.findViewById(R.id.tv_guide_name)
    val tvSecondDriverName: TextView = root.findViewById(R.id.tv_second_driver_name)
    val tvStopsCount: TextView = root.findViewById(R.id.tv_stops_count)
    val tvGuestCount: TextView = root.findViewById(R.id.tv_guest_count)
    val tvNotes: TextView = root.findViewById(R.id.tv_notes)
    val groupOpearationStartAdress: Group = root.findViewById(R.id.group_opearation_start_adress)
    val groupGuide: Group = root.findViewById(R.id.group_guide)
    val groupSecondDriver: Group = root.findViewById(R.id.group_second_driver)
    val groupNotes: Group = root.findViewById(R.id.group_notes)
}

/**
 * btn_ok also appears in CustomAlertDialogLayoutBinding; each binding searches only under its own
 * root, so the two never clash.
 */
class FragmentVehicleControlFormBinding(root: View) : GeneratedBinding(root) {
    val llBack: LinearLayout = root.findViewById(R.id.ll_back)
    val btnOk: Button = root.findViewById(R.id.btn_ok)
    val nestedScrollView: NestedScrollView = root.findViewById(R.id.nested_scroll_view)
    val rvForm: RecyclerView = root.findViewById(R.id.rv_form)
}

class ItemFormBinding(root: View) : GeneratedBinding(root) {
    val tvFormTitle: TextView = root.findViewById(R.id.tv_form_title)
    val checkboxSuccess: MaterialCheckBox = root.findViewById(R.id.checkbox_success)
    val checkboxError: MaterialCheckBox = root.findViewById(R.id.checkbox_error)
    val etNote: EditText = root.findViewById(R.id.et_note)
}

/**
 * Has no view fields; the layout is only inflated and hosted.
 */
class FragmentGalleryBinding(root: View) : GeneratedBinding(root) {
    companion object {
        /**
         * JvmStatic lets Java callers reach inflate as a static method on the class.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGalleryBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_gallery, parent, attachToParent)
    }
}

class CustomAlertDialogLayoutBinding(root: View) : GeneratedBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvMessage: TextView = root.findViewById(R.id.tv_message)
    val ivIcon: ImageView = root.findViewById(R.id.iv_icon)
    val ivClose: ImageView = root.findViewById(R.id.iv_close)
    val btnClose: Button = root.findViewById(R.id.btn_close)
    val btnOk: Button = root.findViewById(R.id.btn_ok)
    val llBtnContainer: LinearLayout = root.findViewById(R.id.ll_btn_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CustomAlertDialogLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.custom_alert_dialog_layout, null, false)
    }
}
