/*
 * Supplies the push-registration client; each call constructs a new NotificationsClient, which
 * takes no arguments.
 */
package app.module;

import app.backend.NotificationsClient;

public final class ProvideNotificationsClientFactory {
  private ProvideNotificationsClientFactory() {
  }

  public static NotificationsClient provideNotificationsClient(ContextModule module) {
    return new NotificationsClient();
  }
}
