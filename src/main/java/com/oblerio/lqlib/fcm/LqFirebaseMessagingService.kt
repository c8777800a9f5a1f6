/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages are logged, and when one carries
 * a notification body it is shown as a system notification that opens MainActivity. Each new
 * registration token is passed to NotificationsRepository. The repository field is injected in
 * onCreate through the app's service component, so it is set before onMessageReceived or
 * onNewToken read it.
 */
package com.oblerio.lqlib.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import app.data.repository.NotificationsRepository
import app.di.AppBase
import app.di.AppServiceComponent
import app.di.Drawables
import com.oblerio.lqlib.ui.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class LqFirebaseMessagingService: FirebaseMessagingService() {

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    override fun onCreate() {
        // Injected through the service component before the service starts its work.
        ((application as AppBase).component.serviceComponentBuilder().service(this).build()
            as AppServiceComponent).injectLqFirebaseMessagingService(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val message: String? = remoteMessage.data["message"]
        val messageTitle: String? = remoteMessage.notification?.title
        val messageBody: String? = remoteMessage.notification?.body

        Log.d(TAG, "From: " + remoteMessage.from)
        Log.d(TAG, "Message: $message")
        Log.d(TAG, "Message title: $messageTitle")
        Log.d(TAG, "Message body: $messageBody")

        // Messages with no notification body, or whose body contains the text "test", produce no
        // notification; a data-only message is only logged.
        if(messageBody != null &&messageBody.contains("test").not()) {
            showNotification(messageTitle, messageBody)
        }
    }

    /**
     * runBlocking holds the calling thread until registerToken finishes, so the token is handed
     * over before this callback returns.
     */
    override fun onNewToken(token: String) {
        runBlocking {
            notificationsRepository.registerToken(token)
        }
    }

    private fun showNotification(messageTitle:String?, messageBody:String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with FLAG_ONE_SHOT means the pending intent can fire once, and CLEAR_TOP
        // drops any activities above an existing MainActivity.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                                                      PendingIntent.FLAG_ONE_SHOT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The same drawable serves as the small icon and, decoded to a bitmap, as the large icon.
        @DrawableRes val largeIconResId = Drawables.notificationIcon
        val largeIcon = BitmapFactory.decodeResource(resources, largeIconResId)
        val notificationBuilder = NotificationCompat.Builder(this, "0")
            .setSmallIcon(largeIconResId)
            .setLargeIcon(largeIcon)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // With the fixed id 0 on channel "0", each new notification replaces the one still shown
        // instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    companion object {

        private val TAG = "MyGcmListenerService"
    }

}
