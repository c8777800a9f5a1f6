// Stand-in for the shrunk name jb.d_2 of the injection runtime: Hilt's ServiceComponentBuilder,
// which builds the app's service component for one service.
package jb;

import android.app.Service;

import app.di.AppServiceComponent;

public interface d_2 {
  d_2 a(Service service);

  AppServiceComponent c();
}
