/*
 * Maps every Level to the single item_level view type and builds a LevelViewHolder for that type.
 */
package levels

import androidx.viewbinding.ViewBinding
import app.di.ViewTypes
import app.model.Level
import app.viewbinding.LevelItemBinding
import base.BaseViewHolder

class LevelsTypeFactory() : LevelsAdapter.TypeFactory {

    override fun getViewType(level: Level) = ViewTypes.item_level

    override fun createViewHolder(type: Int, binding: ViewBinding): BaseViewHolder<Visitable> {
        // Any other type throws IllegalStateException, and the binding must be a LevelItemBinding.
        return when (type) {
            ViewTypes.item_level -> LevelViewHolder(binding as LevelItemBinding)
            else -> throw IllegalStateException("Illegal view type")
        }
    }
}
