package app.backend

/**
 * Sends the app's messaging token to the game's push-registration server through its client.
 */
class NotificationsService(private val client: NotificationsClient) {

    /**
     * Passes the token to the client unchanged.
     */
    fun registerToken(token: String) {
        client.register(token)
    }

    fun unregisterToken(token: String) {
        client.unregister(token)
    }
}
