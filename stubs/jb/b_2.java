// Stand-in for the shrunk name jb.b_2 of the injection runtime: Hilt's
// ActivityRetainedComponentBuilder, which builds the app's activity-retained component.
package jb;

import app.di.AppActivityRetainedComponent;

public interface b_2 {
  AppActivityRetainedComponent c();
}
