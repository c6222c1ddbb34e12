@file:JvmName("DataBindingListAdapterKt")

package dornenor.com.drivemobile.ui.jobList.ui.jobList

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

//bu bir extension
fun <T, VB : ViewDataBinding> RecyclerView.addDataBindingAdapter(
        adapter: DataBindingListAdapter<T, VB>,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
        hasFixedSize: Boolean = true
) {
    this.adapter = adapter
    this.layoutManager = layoutManager
    // The default of true assumes content changes never resize the RecyclerView itself.
    this.setHasFixedSize(hasFixedSize)
}

fun RecyclerView.addDivider(): RecyclerView {
    // Falls back to vertical when no LinearLayoutManager is set, so set the layout manager before
    // calling this.
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation
            ?: DividerItemDecoration.VERTICAL
    this.addItemDecoration(DividerItemDecoration(context, orientation))
    return this
}

fun <T, VB : ViewDataBinding> DataBindingListAdapter<T, VB>.submitData(list: List<T>) = run { submitList(list) }
