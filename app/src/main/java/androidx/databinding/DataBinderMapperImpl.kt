/*
 * Written by hand in place of the mapper and the component interface that the Android Gradle plugin would generate:
 * DataBindingUtil creates the mapper and asks it for the binding of each layout it inflates.
 */
package androidx.databinding

import android.view.View
import dornenor.com.drivemobile.databinding.GeneratedBinding

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int) =
        GeneratedBinding.of(view, layoutId)

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>, layoutId: Int) =
        GeneratedBinding.of(view[0], layoutId)

    override fun getLayoutId(tag: String?) = 0

    override fun convertBrIdToString(id: Int): String? = null
}

/** The app declares no binding adapters, so the component has no members. */
interface DataBindingComponent
