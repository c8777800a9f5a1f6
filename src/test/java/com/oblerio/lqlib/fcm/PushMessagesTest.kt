/*
 * Calls LqFirebaseMessagingService's callbacks directly and reads the results from the shadow
 * NotificationManager and from PushRegistrationServer's registered tokens. message builds a
 * RemoteMessage the way a delivered push arrives: a sender topic, plus the gcm.notification title
 * and body keys that RemoteMessage exposes as the notification part, plus one data entry.
 */
package com.oblerio.lqlib.fcm

import app.backend.PushRegistrationServer
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The messaging service: push messages become notifications on channel "0" unless they are
 * tests, and a new token is registered with the push-registration server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own freshly created service.
     */
    private val service = Robolectric.buildService(LqFirebaseMessagingService::class.java).create().get()

    private val notifications = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    )

    private fun message(title: String, body: String) = RemoteMessage(Bundle().apply {
        putString("from", "/topics/news")
        putString("gcm.notification.title", title)
        putString("gcm.notification.body", body)
        putString("message", "data part")
    })

    @Test
    fun messageWithBodyPostsNotification() {
        service.onMessageReceived(message("New levels", "Five new levels are ready"))
        val posted = notifications.allNotifications
        assertEquals(1, posted.size)
        val notification = posted[0]
        assertEquals("0", notification.channelId)
        assertEquals("New levels", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // Title and body land in the notification's standard title and text extras.
        assertEquals("Five new levels are ready", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun testMessagePostsNothing() {
        // Only title and body differ from the posting case, yet nothing is posted.
        service.onMessageReceived(message("Check", "this is a test push"))
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun newTokenIsRegistered() {
        service.onNewToken("token-made-for-this-test")
        // The main looper is drained before checking, so registration work queued there has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("token-made-for-this-test" in PushRegistrationServer.registeredTokens)
    }
}
