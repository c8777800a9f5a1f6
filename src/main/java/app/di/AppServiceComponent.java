package app.di;

import com.oblerio.lqlib.fcm.LqFirebaseMessagingService;

/**
 * The component of one service: the messaging service's injection.
 */
public abstract class AppServiceComponent {
  public abstract void injectLqFirebaseMessagingService(LqFirebaseMessagingService service);
}
