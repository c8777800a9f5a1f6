/*
 * Gives each fragment subclass its own component, built in onAttach from the hosting activity's
 * component, and injects the fragment through the method for its concrete type. Hilt reaches that
 * component through generatedComponent, and view models come from Hilt's default fragment factory.
 * The host must be a BaseActivity, or the cast in onAttach throws ClassCastException. The
 * component field is lateinit, so asking for it before onAttach throws
 * UninitializedPropertyAccessException.
 */
package base

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.di.AppFragmentComponent
import app.evvelia.LogoPageFragment
import com.oblerio.lqlib.ui.about.AboutFragment
import com.oblerio.lqlib.ui.game.GameFragment
import com.oblerio.lqlib.ui.game.level.LevelFragment
import com.oblerio.lqlib.ui.game.level.gallery.GalleryFragment
import com.oblerio.lqlib.ui.game.level.guesser.GuesserFragment
import com.oblerio.lqlib.ui.game.levels.LevelsFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The fragment base: injects the fragment through the fragment component when it is attached and
 * makes its view models through AppComponent's view-model map.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId),
    GeneratedComponentManager<AppFragmentComponent> {

    private lateinit var fragmentComponent: AppFragmentComponent

    @OptIn(ExperimentalCoroutinesApi::class) // LogoPageFragment is marked experimental
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach builds a new component bound to this fragment instance.
        fragmentComponent = (requireActivity() as BaseActivity).activityComponent
            .fragmentComponentBuilder().fragment(this).build() as AppFragmentComponent
        // A subclass that matches no branch gets a component but is not injected.
        when (this) {
            is AboutFragment -> fragmentComponent.injectAboutFragment(this)
            is GameFragment -> fragmentComponent.injectGameFragment(this)
            is LevelsFragment -> fragmentComponent.injectLevelsFragment(this)
            is LevelFragment -> fragmentComponent.injectLevelFragment(this)
            is GalleryFragment -> fragmentComponent.injectGalleryFragment(this)
            is GuesserFragment -> fragmentComponent.injectGuesserFragment(this)
            is LogoPageFragment -> fragmentComponent.injectLogoPageFragment(this)
        }
    }

    /**
     * Returns the component built by the latest onAttach.
     */
    override fun generatedComponent(): AppFragmentComponent = fragmentComponent

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, null)

    /** Observes for as long as this fragment lives. */
    fun <T> LiveData<T>.observe(block: (T) -> Unit) = observe(this@BaseFragment) { block(it) }
}
