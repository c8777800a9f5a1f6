// Stand-in for the shrunk name jb.e_2 of the injection runtime: Hilt's ViewModelComponentBuilder,
// which builds the app's view-model component for one view model's SavedStateHandle.
package jb;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppViewModelComponent;

public interface e_2 {
  e_2 a(SavedStateHandle handle);

  AppViewModelComponent c();
}
