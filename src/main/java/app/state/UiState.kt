package app.state

import levels.Visitable

/**
 * The level list screen: the formatted total score and one item per level.
 */
data class UiState(
    val scoreString: String,
    val levels: List<Visitable>
)
