/*
 * Binds one level to a list row: fills its text fields, picks a layered drawable from the unlocked
 * counts and the row position, and tints one layer of that drawable when the level is selected in
 * landscape.
 */
package levels

import android.content.res.Configuration
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.di.ColorRes
import app.di.Drawables
import app.di.LayerIds
import app.viewbinding.LevelItemBinding
import base.BaseViewHolder

class LevelViewHolder(private val binding: LevelItemBinding) :
    BaseViewHolder<Visitable>(binding) {

    override fun bind(visitable: Visitable) {
        with(visitable) {
            // Only LevelVisitable items may reach this holder; any other Visitable makes this cast
            // throw.
            val level = (visitable as LevelVisitable).getLevel()
            binding.levelName.text = level.name
            binding.levelDescription.text = level.description
            binding.levelScore.text = level.score.toString()
            binding.levelUnlockedCount.text = level.unlockedCountString.toString()

            // The thresholds are strict, so 13 unlocked gives the all-unlocked art and 12 does
            // not; the first row is always available, and later rows need the previous level above
            // 12.
            val levelDrawableRes = when {
                level.unlockedCount > 12 -> Drawables.level_all_unlocked
                adapterPosition == 0 || level.previousLevelUnlockedCount > 12 -> Drawables.level_available
                else -> Drawables.level_locked
            }

            val levelDrawable = ResourcesCompat.getDrawable(
                binding.root.resources,
                levelDrawableRes,
                null
            ) as LayerDrawable

            // mutate gives this row its own drawable state, so the tint below does not spread to
            // other drawables loaded from the same resource.
            val modifiableLevelDrawable = levelDrawable.mutate() as LayerDrawable

            val colorizedLayer =
                modifiableLevelDrawable.findDrawableByLayerId(LayerIds.colorized_layer)

            val orientation = binding.root.resources.configuration.orientation
            // In any other case the layer keeps the colour defined in the resource.
            if (level.isSelected && orientation == Configuration.ORIENTATION_LANDSCAPE) {
                DrawableCompat.setTint(
                    colorizedLayer,
                    ContextCompat.getColor(binding.root.context, ColorRes.selected_level)
                )
            }
            binding.levelImage.setImageDrawable(modifiableLevelDrawable)
        }
    }
}
