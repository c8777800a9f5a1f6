package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * The component of one view model: the providers of the app's view models, keyed by class name.
 */
public abstract class AppViewModelComponent {
  public abstract Map<String, rb.a_2<ViewModel>> a();
}
