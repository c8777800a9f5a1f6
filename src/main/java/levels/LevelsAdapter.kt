/*
 * Supplies Visitable items to a RecyclerView and hands view-type lookup and holder creation to a
 * TypeFactory. The value that getItemViewType gets from the factory returns as viewType in
 * onCreateViewHolder, which always inflates a LevelItemBinding. Row clicks are reported by
 * emitting the clicked holder on a shared flow, and updateLevels diffs the old list against the
 * new one before replacing it.
 */
package levels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model.Level
import app.viewbinding.LevelItemBinding
import base.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import flowbinding.clicks

class LevelsAdapter(
    levelsVisitables: List<Visitable>,
    private val levelsTypeFactory: TypeFactory
) : RecyclerView.Adapter<BaseViewHolder<in Visitable>>() {
    private var levels: List<Visitable> = levelsVisitables
    /**
     * Created with no replay, so a click emitted while nothing is collecting is dropped.
     */
    private val holderFlow = MutableSharedFlow<BaseViewHolder<Visitable>>()

    fun getHolderFlow() = holderFlow

    override fun onBindViewHolder(holder: BaseViewHolder<in Visitable>, position: Int) {
        holder.bind(levels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Visitable> {
        val binding = LevelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = levelsTypeFactory.createViewHolder(viewType, binding)
        // Publish this holder through holderFlow on each event from the item's root view
        binding.root.clicks().onEach {
            holderFlow.emit(holder)
        }.launchIn(CoroutineScope(Dispatchers.Main))

        return holder
    }

    fun updateLevels(visitables: List<Visitable>) {
        val diffCallback = LevelsDiffCallback(levels, visitables)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        // The callback keeps its own references to both lists, so levels is replaced only after
        // the changes are dispatched.
        levels = visitables
    }

    override fun getItemCount() = levels.size

    /**
     * accept calls back into the factory, so the factory decides the view type of every item.
     */
    override fun getItemViewType(position: Int) = levels[position].accept(levelsTypeFactory)

    interface TypeFactory {
        fun getViewType(level: Level): Int

        fun createViewHolder(type: Int, binding: ViewBinding): BaseViewHolder<Visitable>
    }
}
