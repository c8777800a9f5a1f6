package app.di;

/**
 * The component that outlives an activity's configuration changes; it makes the activity
 * components.
 */
public abstract class AppActivityRetainedComponent {
  public abstract gb.a_2 a();

  public abstract jb.a_2 b();
}
