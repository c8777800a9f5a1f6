package base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A holder over one item binding; bind fills the binding's views from the item.
 */
abstract class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * RecyclerView reuses holders, so set every view here, not only the changed ones.
     */
    abstract fun bind(visitable: T)
}
