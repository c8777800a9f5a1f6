// Stand-in for the shrunk name dagger.hilt.android.internal.managers.c_2 of the injection runtime:
// Hilt's ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory,
// which makes the lifecycle object of one activity-retained component.
package dagger.hilt.android.internal.managers;

public final class c_2 {
  private c_2() {
  }

  public static gb.a_2 a() {
    return new gb.a_2();
  }
}
