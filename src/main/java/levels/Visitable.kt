/*
 * Sealed base for list items; accept asks the factory for a view type.
 */
package levels

sealed class Visitable {
    abstract fun accept(levelsTypeFactory: LevelsAdapter.TypeFactory): Int
}
