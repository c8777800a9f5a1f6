package app.network

import okhttp3.Route

/** A denylist of failed routes. */
class RouteDenylist {
    /**
     * All access goes through synchronized methods, so callers on different threads see one
     * consistent set.
     */
    private val failedRoutes: MutableSet<Route> = mutableSetOf()

    /** Remove [route] from the denylist. */
    @Synchronized fun removeFailedRoute(route: Route) {
        failedRoutes.remove(route)
    }

    /** Add [failedRoute] to the denylist. */
    @Synchronized fun addFailedRoute(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    /** Check if [route] is on the denylist. */
    @Synchronized fun isFailedRoute(route: Route): Boolean {
        return failedRoutes.contains(route)
    }
}
