package base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceFragmentCompat
import app.di.AppFragmentComponent
import com.oblerio.lqlib.ui.preferences.PrefsFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The preference-screen base: like BaseFragment, it injects the fragment when it is attached and
 * makes its view models through AppComponent's view-model map.
 */
abstract class BasePreferenceFragment : PreferenceFragmentCompat(),
    GeneratedComponentManager<AppFragmentComponent> {

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentComponent: AppFragmentComponent

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        fragmentComponent = (requireActivity() as BaseActivity).activityComponent
            .fragmentComponentBuilder().fragment(this).build() as AppFragmentComponent
        // Only PrefsFragment is injected. Other subclasses get a component with nothing injected.
        if (this is PrefsFragment) {
            fragmentComponent.injectPrefsFragment(this)
        }
    }

    override fun generatedComponent(): AppFragmentComponent = fragmentComponent

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, null)

    /** Observes for as long as this fragment lives. */
    fun <T> LiveData<T>.observe(block: (T) -> Unit) = observe(this@BasePreferenceFragment) { block(it) }
}
