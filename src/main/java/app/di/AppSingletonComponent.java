package app.di;

import com.oblerio.lqlib.LqApp;

/**
 * The application-wide component that AppComponent implements: it makes the builders of the
 * service and activity-retained components and injects the application.
 */
public abstract class AppSingletonComponent {
  public abstract jb.d_2 a();

  public abstract jb.b_2 c();

  public abstract void injectApp(LqApp app);
}
