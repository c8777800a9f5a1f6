package app.backend

import ag.u_2

/**
 * Sends the app's messaging token to the game's push-registration server through its client.
 */
class NotificationsService(private val client: u_2) {

    fun registerToken(token: String) {
        client.register(token)
    }

    fun unregisterToken(token: String) {
        client.unregister(token)
    }
}
