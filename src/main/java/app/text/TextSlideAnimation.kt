package app.text

import android.view.animation.TranslateAnimation

/**
 * Slides a view from (fromX, fromY) to (toX, toY), in pixels, starting after [startOffset] ms and
 * lasting [duration] ms.
 */
class TextSlideAnimation(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    startOffset: Long,
    duration: Long
) : TranslateAnimation(fromX, toX, fromY, toY) {
    /**
     * The TranslateAnimation constructor takes neither value, so both are set here.
     */
    init {
        this.startOffset = startOffset
        this.duration = duration
    }
}
