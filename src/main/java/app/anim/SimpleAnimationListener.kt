package app.anim

import android.view.animation.Animation

/** An [Animation.AnimationListener] whose callbacks do nothing unless overridden. */
interface SimpleAnimationListener : Animation.AnimationListener {
    /**
     * Empty defaults let implementers override only the callbacks they need.
     */
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
