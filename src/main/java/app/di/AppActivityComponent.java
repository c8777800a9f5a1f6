package app.di;

import com.oblerio.lqlib.ui.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one activity: its view-model factory source, the fragment component builder
 * and the activity's injection.
 */
public abstract class AppActivityComponent implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {
  /**
   * Sets MainActivity's injected members. Another activity type would need its own method like
   * this one.
   */
  public abstract void injectMainActivity(MainActivity activity);
}
