package app.di;

import android.app.Application;

import com.oblerio.lqlib.LqApp;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application base: builds AppComponent with the application module and keeps it for the
 * whole process.
 */
public abstract class AppBase extends Application {
  private AppSingletonComponent component;

  public final AppSingletonComponent getComponent() {
    // Built on the first call and then reused for the rest of the process.
    if (component == null) {
      component = AppComponent.builder().appModule(new ApplicationContextModule(this)).build();
    }
    return component;
  }

  @Override
  public void onCreate() {
    // The cast requires this application to be a LqApp. Injection runs before super.onCreate.
    getComponent().injectApp((LqApp) this);
    super.onCreate();
  }
}
