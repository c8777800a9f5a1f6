package app.di;

import com.oblerio.lqlib.ui.MainActivity;

/**
 * The component of one activity: its view-model factory source, the fragment component builder
 * and the activity's injection.
 */
public abstract class AppActivityComponent {
  public abstract kb.a_2.c_2 a();

  public abstract jb.c_2 c();

  public abstract void injectMainActivity(MainActivity activity);
}
