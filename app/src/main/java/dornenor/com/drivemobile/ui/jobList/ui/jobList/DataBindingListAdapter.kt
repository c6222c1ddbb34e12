package dornenor.com.drivemobile.ui.jobList.ui.jobList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataBindingListAdapter<T, VB : ViewDataBinding>(
        diffCallback: DiffUtil.ItemCallback<T> = ItemCallback()
) : ListAdapter<T, DataBindingViewHolder<VB>>(diffCallback) {
    @LayoutRes
    protected abstract fun getLayoutResId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<VB> {
        // attachToRoot is false because RecyclerView attaches item views itself.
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
     * An index outside currentList throws IndexOutOfBoundsException.
     */
    fun remove(index:Int){
        // currentList is read-only, so a mutable copy is edited and resubmitted; the diff then
        // animates only the removed row.
        val list = currentList.toMutableList()

        list.removeAt(index)

        submitList(list)
    }
}
