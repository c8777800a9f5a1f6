/*
 * Records the application object in a static field when the app is created, then registers a
 * default-importance notification channel named from string resources.
 */
package com.oblerio.lqlib;

import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import app.di.AppBase;

public class LqApp extends AppBase {

  public static LqApp instance;
  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    initApp();
  }

  /**
   * instance is set only in onCreate, so this must not be called before the application has been
   * created.
   */
  public static Context getAppContext() {
    return instance.getApplicationContext();
  }

  public final void initApp() {

    // The messaging service posts its notifications to channel "0".
    NotificationManagerCompat.from(this).createNotificationChannel(
        new NotificationChannelCompat.Builder("0", NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName(getString(R.string.notification_channel_name))
            .build());
  }
}
