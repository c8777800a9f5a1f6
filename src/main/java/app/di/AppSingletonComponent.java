package app.di;

import com.oblerio.lqlib.LqApp;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * The application-wide component that AppComponent implements: it makes the builders of the
 * service and activity-retained components and injects the application.
 */
public abstract class AppSingletonComponent implements
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
  /**
   * Takes LqApp, not Application, so AppBase casts itself before calling this.
   */
  public abstract void injectApp(LqApp app);
}
