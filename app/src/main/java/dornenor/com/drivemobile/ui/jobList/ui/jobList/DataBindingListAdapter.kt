/*
 * Provides a generic ListAdapter whose rows are inflated with data binding, plus RecyclerView
 * helpers to attach it and add dividers. onCreateViewHolder inflates the layout a subclass picks
 * in getLayoutResId into a DataBindingViewHolder. onBindViewHolder then hands that holder's
 * binding and the item at the position to the subclass's bind.
 */
package dornenor.com.drivemobile.ui.jobList.ui.jobList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DataBindingListAdapter<T, VB : ViewDataBinding>(
        diffCallback: DiffUtil.ItemCallback<T> = ItemCallback()
) : ListAdapter<T, DataBindingViewHolder<VB>>(diffCallback) {
    /**
     * viewType comes from getItemViewType, which returns 0 unless overridden, so subclasses that
     * do not override it get one layout for every row.
     */
    @LayoutRes
    protected abstract fun getLayoutResId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<VB> {
        val layout = DataBindingUtil.inflate<VB>(
                LayoutInflater.from(parent.context),
                getLayoutResId(viewType),
                parent,
                false
        )
        return DataBindingViewHolder(layout)
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<VB>, position: Int) {
        bind(holder.binding, getItem(position))
    }

    protected abstract fun bind(itemBinding: VB, item: T)

    /**
     * currentList is read-only, so a copy without the entry is submitted and diffed; for example
     * [a, b, c] with remove(1) becomes [a, c]. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    fun remove(index:Int){
        val list = currentList.toMutableList()

        list.removeAt(index)

        submitList(list)
    }
}

//bu bir extension
fun <T, VB : ViewDataBinding> RecyclerView.addDataBindingAdapter(
        adapter: DataBindingListAdapter<T, VB>,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
        hasFixedSize: Boolean = true
) {
    this.adapter = adapter
    this.layoutManager = layoutManager
    this.setHasFixedSize(hasFixedSize)
}

fun RecyclerView.addDivider(): RecyclerView {
    // Falls back to a vertical divider when no LinearLayoutManager is set, so call this after
    // attaching one; it returns the view for chaining.
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation
            ?: DividerItemDecoration.VERTICAL
    this.addItemDecoration(DividerItemDecoration(context, orientation))
    return this
}

fun <T, VB : ViewDataBinding> DataBindingListAdapter<T, VB>.submitData(list: List<T>) = run { submitList(list) }
