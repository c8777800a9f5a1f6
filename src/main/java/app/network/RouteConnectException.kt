package app.network

import java.io.IOException

/**
 * RouteConnectException is an unchecked exception that can contain failed connect routes.
 *
 * @constructor Create a new [RouteConnectException].
 * @param firstConnectException the first route exception; later ones are added to it as suppressed exceptions.
 */
class RouteConnectException(
  /** First route that led to connection exception, and suppressed exceptions. */
  val firstConnectException: IOException
) : RuntimeException(firstConnectException) {
  /** Last exception. */
  var lastConnectException: IOException
    private set

  /**
   * Starts equal to the first exception, so lastConnectException is set even if nothing is added.
   */
  init {
    lastConnectException = firstConnectException
  }

  /** Add connection [e] for later reporting. */
  fun addConnectException(e: IOException) {
    // Later failures travel as suppressed exceptions of the first, so the cause chain reports all
    // of them.
    firstConnectException.addSuppressed(e)
    lastConnectException = e
  }
}
