// Stand-in for the shrunk name jb.c_2 of the injection runtime: Hilt's FragmentComponentBuilder,
// which builds the app's fragment component for one fragment.
package jb;

import androidx.fragment.app.Fragment;

import app.di.AppFragmentComponent;

public interface c_2 {
  c_2 a(Fragment fragment);

  AppFragmentComponent c();
}
