/*
 * Carries whether to show the spotlight, plus the letter board and logo bounds.
 */
package game

import android.graphics.Rect

data class SpotlightEventData(
    val isShow: Boolean,
    val letterBoardRect: Rect,
    val logoRect: Rect,
)
