// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (the SDK cannot
// be had here). One instance per application; logEvent keeps each logged event (name and a copy of
// its parameters) in order, for reading back through loggedEvents.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.WeakHashMap

class FirebaseAnalytics private constructor() {

    class LoggedEvent(val name: String, val params: Bundle?)

    private val events = ArrayList<LoggedEvent>()

    val loggedEvents: List<LoggedEvent>
        get() = synchronized(events) { ArrayList(events) }

    /**
     * Events are kept in memory here, while the real SDK uploads them and offers no read-back.
     */
    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) {
            events.add(LoggedEvent(name, params?.let { Bundle(it) }))
        }
    }

    companion object {
        private val instances = WeakHashMap<Context, FirebaseAnalytics>()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = synchronized(instances) {
            instances.getOrPut(context.applicationContext) { FirebaseAnalytics() }
        }
    }
}
