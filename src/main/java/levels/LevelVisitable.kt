/*
 * Wraps a Level so that the factory picks its view type from it.
 */
package levels

import app.model.Level

class LevelVisitable(private val level: Level) : Visitable() {
    override fun accept(levelsTypeFactory: LevelsAdapter.TypeFactory) = levelsTypeFactory.getViewType(level)

    fun getLevel() = level
}
