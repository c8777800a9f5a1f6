/*
 * Checks that RouteDenylist records a failed OkHttp route, reports it and forgets it after
 * removal. A second route built for the same host counts as failed too, so lookups match by value
 * rather than by the same object, while a route to another host does not.
 */
package app.network

import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.Protocol
import okhttp3.Route
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import javax.net.SocketFactory

class RouteDenylistTest {
    private fun route(host: String): Route {
        val address = Address(
            host, 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null,
            Authenticator.NONE, null, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT),
            ProxySelector.getDefault()
        )
        // An unresolved socket address keeps building the route from doing a DNS lookup.
        return Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved(host, 80))
    }

    @Test
    fun addsTellsAndRemovesRoutes() {
        val denylist = RouteDenylist()
        val failed = route("a.example")
        denylist.addFailedRoute(failed)
        assertTrue(denylist.isFailedRoute(route("a.example")))
        assertFalse(denylist.isFailedRoute(route("b.example")))
        denylist.removeFailedRoute(failed)
        assertFalse(denylist.isFailedRoute(failed))
    }
}
