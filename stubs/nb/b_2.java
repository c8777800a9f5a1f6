// Stand-in for the shrunk name nb.b_2 of the injection runtime: Dagger's DoubleCheck, the provider
// wrapper that builds its binding on the first get() and returns that same object afterwards.
package nb;

public final class b_2<T> implements rb.a_2<T> {
  private static final Object UNINITIALIZED = new Object();

  private rb.a_2<T> delegate;

  private volatile Object instance = UNINITIALIZED;

  private b_2(rb.a_2<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          instance = result;
          // The delegate is not needed once the object is built.
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  public static <T> rb.a_2<T> a(rb.a_2<T> delegate) {
    return new b_2<T>(delegate);
  }
}
