package app.network

import okhttp3.Route as g0_2

/** A denylist of failed routes. */
class RouteDenylist {
    /**
     * All access goes through synchronized methods, so callers on different threads see one
     * consistent set.
     */
    private val failedRoutes: MutableSet<g0_2> = mutableSetOf()

    /** Remove [route] from the denylist. */
    @Synchronized fun removeFailedRoute(route: g0_2) {
        failedRoutes.remove(route)
    }

    /** Add [failedRoute] to the denylist. */
    @Synchronized fun addFailedRoute(failedRoute: g0_2) {
        failedRoutes.add(failedRoute)
    }

    /** Check if [route] is on the denylist. */
    @Synchronized fun isFailedRoute(route: g0_2): Boolean {
        return failedRoutes.contains(route)
    }
}
