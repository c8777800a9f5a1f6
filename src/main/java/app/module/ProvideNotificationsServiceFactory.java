package app.module;

import ag.u_2;

import app.backend.NotificationsService;

public final class ProvideNotificationsServiceFactory {
  private ProvideNotificationsServiceFactory() {
  }

  public static NotificationsService provideNotificationsService(ContextModule module,
      u_2 client) {
    return new NotificationsService(client);
  }
}
