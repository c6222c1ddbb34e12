/*
 * RecyclerView holder that keeps a row's binding and uses its root as the item view.
 */
package dornenor.com.drivemobile.ui.jobList.ui.jobList

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingViewHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
