package com.oblerio.lqlib.view.spotlight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.oblerio.lqlib.R

/**
 * Dims the screen except for a round hole. The hole's centre is ([maskX], [maskY]) in this view's
 * coordinates and its radius is the base radius times [maskScale]; all three are animated by
 * property name ("maskX", "maskY", "maskScale").
 */
class SpotlightView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Hole radius at maskScale 1, in pixels. For example, with a radius of 50 and a wanted
     * diameter of 300, calculateMaskScale gives 3.
     */
    private val maskRadius = resources.getDimension(R.dimen.spotlight_mask_radius)

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Alpha 204 of 255 makes the black overlay 80% opaque.
        color = Color.argb(204, 0, 0, 0)
    }

    private val maskPath = Path()

    var maskX: Float = 0f
        set(value) {
            // Each setter invalidates, so a property animation redraws on every frame.
            field = value
            invalidate()
        }

    var maskY: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var maskScale: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    /** The [maskScale] that makes the hole [diameter] pixels wide. */
    fun calculateMaskScale(diameter: Float): Float = diameter / (2 * maskRadius)

    /** Shows the view fully transparent, with the hole back at its start. */
    fun reset() {
        // Cancel first, or a running animation would overwrite the alpha and mask values set
        // below.
        animate().cancel()
        alpha = 0f
        visibility = VISIBLE
        maskX = 0f
        maskY = 0f
        maskScale = 1f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Rebuilt on every draw because the view size and the mask values can change between
        // frames.
        maskPath.reset()
        // Even-odd filling leaves the circle, drawn over the whole view, unpainted.
        maskPath.fillType = Path.FillType.EVEN_ODD
        maskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        maskPath.addCircle(maskX, maskY, maskRadius * maskScale, Path.Direction.CW)
        canvas.drawPath(maskPath, maskPaint)
    }
}
