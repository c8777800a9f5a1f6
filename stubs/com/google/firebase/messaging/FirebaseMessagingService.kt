// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService
// (the SDK cannot be had here): the service base class whose callbacks the app's messaging
// service overrides.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    /** Called for each push message that reaches the app. */
    open fun onMessageReceived(message: RemoteMessage) {
    }

    /** Called when a new registration token has been made for this app. */
    open fun onNewToken(token: String) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
