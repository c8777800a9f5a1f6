package app.tilt

/**
 * Tilt of one pager page while the pager is being swiped: the page position, its weight and the
 * offset that moves the page's logo.
 */
data class TiltPosition(val position: Int, val weight: Int, val offset: Int)
