/*
 * Builds a fixed-size frame with the tile background, placed by left and top margins. It tracks an
 * occupied flag and a fixed flag, both starting false, plus the letter it holds.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.widget.FrameLayout

import app.di.Drawables

@SuppressLint("ViewConstructor")
class  LetterTile(context: Context, pos: Point, size: Point) : FrameLayout(context) {

    private var occupied = false
    private var fixed = false
    /**
     * Starts as the zero char until a caller assigns a letter.
     */
    var letter = 0.toChar()
    var pos = pos

    init {
        // Margins come from pos only here, so changing pos later leaves the view where it is.
        layoutParams = LayoutParams(size.x, size.y).apply {
            setMargins(pos.x, pos.y, 0, 0)
        }
        setBackgroundResource(Drawables.letterTileBackground)
        isClickable = false
    }

    fun isOccupied() = occupied

    fun setOccupied(occupied: Boolean) {
        this.occupied = occupied
    }

    fun isFixed() = fixed

    fun setFixed(fixed: Boolean) {
        this.fixed = fixed
    }
}
