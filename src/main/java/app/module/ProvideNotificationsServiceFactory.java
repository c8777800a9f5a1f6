/*
 * Wraps the given client in a new NotificationsService, which passes each token registration and
 * unregistration straight to it.
 */
package app.module;

import app.backend.NotificationsClient;
import app.backend.NotificationsService;

public final class ProvideNotificationsServiceFactory {
  private ProvideNotificationsServiceFactory() {
  }

  public static NotificationsService provideNotificationsService(ContextModule module,
      NotificationsClient client) {
    return new NotificationsService(client);
  }
}
