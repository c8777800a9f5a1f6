/*
 * Tells DiffUtil how two lists of level items differ: rows match by levelId, and a matched row
 * counts as changed when any of four compared fields differs.
 */
package levels

import androidx.recyclerview.widget.DiffUtil

class LevelsDiffCallback(val oldList: List<Visitable>, val newList: List<Visitable>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * name, description and unlockedCount are not compared, so a change in only those fields does
     * not rebind the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as LevelVisitable
        val newItem = newList[newItemPosition] as LevelVisitable

        return oldItem.getLevel().score == newItem.getLevel().score
                && oldItem.getLevel().unlockedCountString == newItem.getLevel()
            .unlockedCountString
                && oldItem.getLevel().previousLevelUnlockedCount == newItem.getLevel()
            .previousLevelUnlockedCount
                && oldItem.getLevel().isSelected == newItem.getLevel().isSelected
    }

    /**
     * Both casts require every item in both lists to be a LevelVisitable.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as LevelVisitable
        val newItem = newList[newItemPosition] as LevelVisitable

        return oldItem.getLevel().levelId == newItem.getLevel().levelId
    }
}
