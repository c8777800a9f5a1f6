// Stand-in for the shrunk name lb.c_2 of the injection runtime: Hilt's
// ApplicationContextModule_ProvideContextFactory, the context from the application module.
package lb;

import android.content.Context;

public final class c_2 {
  private c_2() {
  }

  public static Context a(a_2 module) {
    return module.applicationContext;
  }
}
