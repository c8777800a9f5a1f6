// Stand-in for the server side of the game's push registration (it cannot be had): records the
// tokens registered with it and removes the unregistered ones.
package app.backend

object PushRegistrationServer {

    private val tokens = LinkedHashSet<String>()

    val registeredTokens: Set<String>
        get() = synchronized(tokens) { LinkedHashSet(tokens) }

    fun register(token: String) {
        synchronized(tokens) { tokens.add(token) }
    }

    fun unregister(token: String) {
        synchronized(tokens) { tokens.remove(token) }
    }
}
