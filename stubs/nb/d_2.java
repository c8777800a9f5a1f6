// Stand-in for the shrunk name nb.d_2 of the injection runtime: Dagger's Preconditions, used by
// AppComponent's builders for the values they are handed and the ones they require.
package nb;

public final class d_2 {
  private d_2() {
  }

  public static <T> T b(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static <T> void a(T requirement, Class<T> clazz) {
    if (requirement == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }
}
