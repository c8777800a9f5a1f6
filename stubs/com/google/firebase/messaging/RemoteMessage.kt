// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (the SDK
// cannot be had here). Built, like the real one, from the message's Bundle: "from", the
// notification keys "gcm.notification.title"/"gcm.notification.body" (or the short "gcm.n." form)
// and every other plain key as a data entry.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val from: String?
        get() = bundle.getString("from")

    val data: Map<String, String>
        get() {
            val result = LinkedHashMap<String, String>()
            for (key in bundle.keySet()) {
                val value = bundle.getString(key)
                if (value != null && !key.startsWith("google.") && !key.startsWith("gcm.") &&
                    key != "from" && key != "message_type" && key != "collapse_key"
                ) {
                    result[key] = value
                }
            }
            return result
        }

    val notification: Notification?
        get() {
            val title = notificationValue("title")
            val body = notificationValue("body")
            return if (title == null && body == null) null else Notification(title, body)
        }

    private fun notificationValue(name: String): String? =
        bundle.getString("gcm.notification.$name") ?: bundle.getString("gcm.n.$name")

    class Notification(val title: String?, val body: String?)
}
