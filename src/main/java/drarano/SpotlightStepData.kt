package drarano

/**
 * Target position and scale of one spotlight animation step, with optional callbacks run when
 * the step starts and when it ends.
 */
data class SpotlightStepData(
    val endX: Float,
    val endY: Float,
    val scale: Float,
    val startTime: Long,
    val duration: Long,
    val animationStart: (() -> Unit)?,
    val animationEnd: (() -> Unit)?
)
