// Stand-in for the client of the game's push-registration server (made by
// ProvideNotificationsClientFactory from the application module and handed to NotificationsService). The server cannot be had: the client hands each call to
// PushRegistrationServer, the stand-in for the server side.
package app.backend

class NotificationsClient {

    fun register(token: String) {
        PushRegistrationServer.register(token)
    }

    fun unregister(token: String) {
        PushRegistrationServer.unregister(token)
    }
}
