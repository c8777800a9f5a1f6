package tracking

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activity last tracked, without holding it past its life.
 */
object ActivityTracker {
    private var trackedActivity: WeakReference<Activity>? = null

    fun track(activity: Activity) {
        // Weak reference: the activity can be collected, after which the reference reads null.
        trackedActivity = WeakReference(activity)
    }
}
