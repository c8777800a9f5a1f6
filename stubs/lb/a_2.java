// Stand-in for the shrunk name lb.a_2 of the injection runtime: Hilt's ApplicationContextModule,
// the module that hands the application context to AppComponent's bindings.
package lb;

import android.content.Context;

public final class a_2 {
  final Context applicationContext;

  public a_2(Context applicationContext) {
    this.applicationContext = applicationContext;
  }
}
