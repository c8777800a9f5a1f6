/*
 * Hands the notifications repository to LqFirebaseMessagingService through its setter; the private
 * constructor leaves this static method as the class's only use.
 */
package app.fcm;

import app.data.repository.NotificationsRepository;

import com.oblerio.lqlib.fcm.LqFirebaseMessagingService;

/**
 * Sets the injected members of LqFirebaseMessagingService.
 */
public final class LqFirebaseMessagingServiceInjector {
  private LqFirebaseMessagingServiceInjector() {
  }

  public static void injectNotificationsRepository(LqFirebaseMessagingService instance,
      NotificationsRepository notificationsRepository) {
    instance.setNotificationsRepository(notificationsRepository);
  }
}
