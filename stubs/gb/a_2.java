// Stand-in for the shrunk name gb.a_2 of the injection runtime: Hilt's ActivityRetainedLifecycle,
// the object AppComponent keeps once per activity-retained component. Nothing in the app
// registers on it, so it carries no members.
package gb;

public final class a_2 {
}
