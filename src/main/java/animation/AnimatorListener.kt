package animation

import android.animation.Animator

/** An [Animator.AnimatorListener] whose callbacks do nothing unless overridden. */
interface AnimatorListener : Animator.AnimatorListener {
    /**
     * Empty defaults let implementers override only the callbacks they need.
     */
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
