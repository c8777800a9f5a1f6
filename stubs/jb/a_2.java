// Stand-in for the shrunk name jb.a_2 of the injection runtime: Hilt's ActivityComponentBuilder,
// which builds the app's activity component for one activity.
package jb;

import android.app.Activity;

import app.di.AppActivityComponent;

public interface a_2 {
  a_2 a(Activity activity);

  AppActivityComponent c();
}
