/*
 * Turns one spotlight step into three decelerating animators on a SpotlightView's mask scale, X
 * and Y that share the step's duration. It adds them to a caller-supplied AnimatorSet, delayed by
 * the step's start time, so repeated calls lay the steps on one timeline. The other functions work
 * out stop points from view bounds and build steps with fixed timings.
 */
package drarano

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.graphics.Rect
import android.view.animation.DecelerateInterpolator

import com.oblerio.lqlib.view.spotlight.SpotlightView

import animation.AnimatorListener

/**
 * Builds the spotlight mask animations and the positions and timings of the spotlight's stops.
 */
object SpotlightAnimations {

    /**
     * Changes and returns the same set it is given, so calls can be chained; nothing runs until
     * the caller starts the set.
     */
    fun playStep(
        set: AnimatorSet,
        spotlight: SpotlightView,
        animationData: SpotlightStepData
    ): AnimatorSet {
        // The target is the step's scale passed through the view's own conversion, not the raw
        // value.
        val maskScaleAnimator = ObjectAnimator.ofFloat(spotlight, "maskScale", spotlight.calculateMaskScale(animationData.scale))
        maskScaleAnimator.interpolator = DecelerateInterpolator()
        maskScaleAnimator.duration = animationData.duration

        val maskXAnimator = ObjectAnimator.ofFloat(spotlight, "maskX", animationData.endX)
        maskXAnimator.interpolator = DecelerateInterpolator()
        maskXAnimator.duration = animationData.duration
        // Only the X animator carries the listener, so each step's start and end callbacks run
        // once rather than once per property.
        maskXAnimator.addListener(StepListener(animationData))
        val maskYAnimator = ObjectAnimator.ofFloat(spotlight, "maskY", animationData.endY)
        maskYAnimator.interpolator = DecelerateInterpolator()
        maskYAnimator.duration = animationData.duration

        // after(delay) holds each animator back by startTime from the set's start, for example
        // 5000 ms for the second stop.
        set.play(maskScaleAnimator).after(animationData.startTime)
        set.play(maskXAnimator).after(animationData.startTime)
        set.play(maskYAnimator).after(animationData.startTime)

        return set
    }

    /**
     * The vertical midpoint uses integer division before conversion: top 100 and bottom 301 give
     * 100 + 100 = 200.
     */
    fun letterBoardCenter(centerX: Int, letterBoardRect: Rect): PointF =
        PointF(centerX.toFloat(), (letterBoardRect.top + ((letterBoardRect.bottom - letterBoardRect.top) / 2)).toFloat())

    /**
     * X is the horizontal centre of the button: right 500 and width 100 give 450.
     */
    fun guesserPoint(fabRight: Float, fabWidth: Float, letterBoardRect: Rect, guesserViewTopOffset: Float): PointF =
        PointF(fabRight - fabWidth / 2, letterBoardRect.top + guesserViewTopOffset)

    fun logoCenter(centerX: Int, logoRect: Rect): PointF =
        PointF(centerX.toFloat(), (logoRect.top + ((logoRect.bottom - logoRect.top) / 2)).toFloat())

    fun pointOf(width: Float, height: Float): PointF =
        PointF(width,height)

    fun pointFrom(left: Float, verticalCenter: Float): PointF =
        PointF(left, verticalCenter)

    fun createStopAt0ms(stop1: PointF, scale: Float, animationEnd: () -> Unit): SpotlightStepData =
        SpotlightStepData(stop1.x, stop1.y, scale, 0L, 1500L, null, animationEnd)

    fun createStopAt5000ms(stop2: PointF, scale: Float, animationStart: () -> Unit): SpotlightStepData =
        SpotlightStepData(stop2.x, stop2.y, scale, 5000L, 3000L, animationStart, null)

    fun createStopAt10000ms(stop3: PointF, scale: Float, animationStart: () -> Unit): SpotlightStepData =
        SpotlightStepData(stop3.x, stop3.y, scale, 10000L, 3000L, animationStart, null)

    /**
     * This step starts just as the 10000 ms step, which lasts 3000 ms, finishes.
     */
    fun createStopAt13000ms(stop3: PointF, scale: Float, animationStart: () -> Unit): SpotlightStepData =
        SpotlightStepData(stop3.x, stop3.y, scale, 13000L, 3000L, animationStart, null)

    fun createStopAt16500ms(stop4: PointF, scale: Float, animationStart: () -> Unit): SpotlightStepData =
        SpotlightStepData(stop4.x, stop4.y, scale, 16500L, 3000L, animationStart, null)

    fun createStopAt20000ms(stop5: PointF, scale: Float, animationEnd: () -> Unit): SpotlightStepData =
        SpotlightStepData(stop5.x, stop5.y, scale, 20000L, 3000L, null, animationEnd)

    class StepListener(private val animationData: SpotlightStepData) : AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            animationData.animationEnd?.invoke()
        }

        override fun onAnimationStart(animation: Animator) {
            animationData.animationStart?.invoke()
        }
    }
}
