/*
 * Builds a text view that shows one letter in a shared font, with its background taken from shared
 * drawables. Click and touch handling come from listeners passed in. The fixed, used and correct
 * flags are set only by the mark methods, each of which also swaps the background. The class
 * stores margins and touch-down coordinates but never reads them itself.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.di.Drawables
import app.di.Fonts

@SuppressLint("ViewConstructor")
class LetterButton(
    context: Context,
    onClickListener: View.OnClickListener,
    onTouchListener: View.OnTouchListener,
    textSize: Float,
    letter: Char
) : AppCompatTextView(context) {
    private var fixed = false
    private var used = false
    private var correct = false
    var letter = letter

    /**
     * These public positions are only stored here; other code sets and reads them.
     */
    var startLeftMargin = 0
    var startTopMargin = 0

    var downX = 0
    var downY = 0
    /**
     * Starts true and changes only through setInLetterFrame.
     */
    private var inLetterFrame = true

    init {
        // Clickability is cleared first, but the later setOnClickListener call makes the view
        // clickable again, because View.setOnClickListener does that.
        setClickable(false)

        setTextSize(textSize)
        setText(letter.toString())
        setTextColor(ContextCompat.getColor(getContext(), android.R.color.black))
        setTypeface(ResourcesCompat.getFont(getContext(), Fonts.letterFont))
        setGravity(Gravity.CENTER)

        setBackgroundResource(Drawables.letterButtonDefault)

        setOnClickListener(onClickListener)
        setOnTouchListener(onTouchListener)
    }

    fun isFixed() = fixed

    fun isUsed() = used

    fun isCorrect() = correct

    fun isInLetterFrame() = inLetterFrame

    fun setInLetterFrame(inLetterFrame: Boolean) {
        this.inLetterFrame = inLetterFrame
    }

    fun markFixed() {
        fixed = true
        setBackgroundResource(Drawables.letterButtonFixed)
    }

    /**
     * Correct implies fixed, so a correct button also reports isFixed as true.
     */
    fun markCorrect() {
        fixed = true
        correct = true
        setBackgroundResource(Drawables.letterButtonCorrect)
    }

    /**
     * Does not touch fixed or correct, so a used button can still hold either flag.
     */
    fun markUsed() {
        used = true
        setBackgroundResource(Drawables.letterButtonUsed)
    }
}
