/*
 * Fetches the device's Firebase Cloud Messaging token by suspending until the token task finishes,
 * and passes tokens to the backend service to register or unregister them.
 */
package app.data.repository

import app.backend.NotificationsService
import com.google.firebase.messaging.FirebaseMessaging
import tasks.await

class NotificationsRepository(private val notificationsService: NotificationsService) {

    suspend fun getToken(): String {
        return FirebaseMessaging.getInstance().token.await()
    }

    suspend fun registerToken(token: String) {
        notificationsService.registerToken(token)
    }

    suspend fun unregisterToken(token: String) {
        notificationsService.unregisterToken(token)
    }
}
