// Stand-in for the shrunk name kb.b_2 of the injection runtime: Hilt's
// DefaultViewModelFactories_InternalFactoryFactory_Factory, which makes kb.a_2.c_2 from the view-model
// keys and the view-model component builder. The application is only needed by Hilt's fallback
// factory, which this app does not use.
package kb;

import android.app.Application;

import java.util.Set;

public final class b_2 {
  private b_2() {
  }

  public static a_2.c_2 a(Application application, Set<String> keySet,
      jb.e_2 viewModelComponentBuilder) {
    return new a_2.c_2(keySet, viewModelComponentBuilder);
  }
}
