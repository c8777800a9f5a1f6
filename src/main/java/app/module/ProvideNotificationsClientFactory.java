package app.module;

import ag.u_2;

public final class ProvideNotificationsClientFactory {
  private ProvideNotificationsClientFactory() {
  }

  public static u_2 provideNotificationsClient(ContextModule module) {
    return new u_2();
  }
}
