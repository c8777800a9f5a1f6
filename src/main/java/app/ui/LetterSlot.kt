/*
 * Builds a fixed-size frame placed inside a parent FrameLayout by left and top margins, with an
 * occupied flag that starts true.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
class LetterSlot(
    context: Context,
    pos: Point,
    size: Point
) : FrameLayout(context) {
    var pos = pos
    private var occupied = true

    init {
        // Margins come from pos only at construction, so assigning pos later does not move the
        // view.
        layoutParams = LayoutParams(size.x, size.y).apply {
            setMargins(pos.x, pos.y, 0, 0)
        }
        isClickable = false
    }

    fun isOccupied() = occupied

    fun setOccupied(occupied: Boolean) {
        this.occupied = occupied
    }
}
