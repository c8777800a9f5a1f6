// Stand-in for the shrunk name lb.b_2 of the injection runtime: Hilt's
// ApplicationContextModule_ProvideApplicationFactory, the application from the application module.
package lb;

import android.app.Application;

public final class b_2 {
  private b_2() {
  }

  public static Application a(a_2 module) {
    return (Application) module.applicationContext.getApplicationContext();
  }
}
