// Stand-in for the shrunk name kb.a_2 of the injection runtime: Hilt's DefaultViewModelFactories,
// with its nested InternalFactoryFactory (kb.a_2.c_2), which gives activities and fragments their
// default view-model factory. That factory makes every view model through the view-model
// component's map, looked up by the view model's class name.
package kb;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

public final class a_2 {
  private a_2() {
  }

  public static final class c_2 {
    private final Set<String> keySet;

    private final jb.e_2 viewModelComponentBuilder;

    c_2(Set<String> keySet, jb.e_2 viewModelComponentBuilder) {
      this.keySet = keySet;
      this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    /**
     * The factory for the view models of owner; defaultArgs seed each view model's
     * SavedStateHandle.
     */
    public ViewModelProvider.Factory a(SavedStateRegistryOwner owner, Bundle defaultArgs) {
      return new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @Override
        protected <T extends ViewModel> T create(String key, Class<T> modelClass,
            SavedStateHandle handle) {
          String name = modelClass.getName();
          if (!keySet.contains(name)) {
            throw new IllegalArgumentException("No view model binding for " + name);
          }
          ViewModel viewModel = viewModelComponentBuilder.a(handle).c().a().get(name).get();
          return modelClass.cast(viewModel);
        }
      };
    }
  }
}
