package app.di;

import com.oblerio.lqlib.fcm.LqFirebaseMessagingService;

import dagger.hilt.android.components.ServiceComponent;

/**
 * The component of one service: the messaging service's injection.
 */
public abstract class AppServiceComponent implements ServiceComponent {
  /**
   * Injects the messaging service; any other service needs its own method.
   */
  public abstract void injectLqFirebaseMessagingService(LqFirebaseMessagingService service);
}
