// Stand-in for the shrunk name nb.c_2 of the injection runtime: Dagger's MapBuilder, which collects
// the view-model providers of AppComponent under their keys.
package nb;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class c_2<K, V> {
  private final Map<K, V> contributions;

  private c_2(int size) {
    this.contributions = new LinkedHashMap<K, V>(size * 4 / 3 + 1);
  }

  public static <K, V> c_2<K, V> b(int size) {
    return new c_2<K, V>(size);
  }

  public c_2<K, V> c(K key, V value) {
    contributions.put(key, value);
    return this;
  }

  public Map<K, V> a() {
    return Collections.unmodifiableMap(contributions);
  }
}
