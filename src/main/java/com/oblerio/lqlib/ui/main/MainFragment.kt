package com.oblerio.lqlib.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.oblerio.lqlib.R
import com.oblerio.lqlib.databinding.FragmentMainBinding
import com.oblerio.lqlib.ext.viewBinding
import com.oblerio.lqlib.ui.LogoQuizViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

/**
 * Layout is inflated by Fragment from the constructor id, so onCreateView is not overridden.
 */
class MainFragment : Fragment(R.layout.fragment_main) {

    private val bindingDelegate = viewBinding(BindingFactory)

    /**
     * The store and factory come from the host activity, so this ViewModel instance is shared with
     * the activity and any other fragment that scopes it the same way.
     */
    private val viewModel by createViewModelLazy(
        LogoQuizViewModel::class,
        ViewModelStoreSupplier(this),
        ViewModelFactorySupplier(this)
    )

    private val binding: FragmentMainBinding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Click events
        binding.btnMainPlayGames.clicks().onEach { viewModel.signIn() }.launchIn(lifecycleScope)
        // Each button gets its own click flow; all are collected in lifecycleScope, which belongs
        // to the fragment rather than its view.
        binding.btnMainSignOut.clicks().onEach { viewModel.signOut() }.launchIn(lifecycleScope)
        binding.btnMainStart.clicks().onEach { viewModel.startGame() }.launchIn(lifecycleScope)
        binding.btnMainSettings.clicks().onEach { viewModel.openSettings() }.launchIn(lifecycleScope)
        binding.btnMainAchievements.clicks().onEach { viewModel.showAchievements() }.launchIn(lifecycleScope)
        binding.btnMainLeaderboard.clicks().onEach { viewModel.showLeaderboard() }.launchIn(lifecycleScope)
        binding.btnMainAbout.clicks().onEach { viewModel.openAbout() }.launchIn(lifecycleScope)
    }

    /**
     * GONE releases the sign-out button's layout space so the Play Games button can take it.
     */
    fun showPlayGames() {
        binding.btnMainSignOut.visibility = View.GONE
        binding.btnMainPlayGames.visibility = View.VISIBLE
    }

    fun showSignOut() {
        binding.btnMainSignOut.visibility = View.VISIBLE
        // INVISIBLE keeps the Play Games button's space reserved, so the surrounding layout does
        // not shift when signed in.
        binding.btnMainPlayGames.visibility = View.INVISIBLE
    }
}
