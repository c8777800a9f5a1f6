// Stand-in for the shrunk name nb.e_2 of the injection runtime: Dagger's SetBuilder, which collects
// the view-model keys of AppComponent's activity component.
package nb;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class e_2<T> {
  private final Set<T> contributions;

  private e_2(int size) {
    this.contributions = new LinkedHashSet<T>(size * 4 / 3 + 1);
  }

  public static <T> e_2<T> c(int size) {
    return new e_2<T>(size);
  }

  public e_2<T> a(T t) {
    contributions.add(t);
    return this;
  }

  public Set<T> b() {
    return Collections.unmodifiableSet(contributions);
  }
}
