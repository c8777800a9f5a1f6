/*
 * Shows a quiz-styled screen where each of seven answer buttons forwards its clicks to one action
 * on a ViewModel shared with the host activity. The binding is read through a delegate built from
 * BindingFactory. The ViewModel is created lazily from the activity's store and factory.
 * showPlayGames and showSignOut swap which of the first two buttons is shown.
 */
package com.oblerio.lqlib.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.oblerio.lqlib.R
import app.viewbinding.FlagQuizBinding as FragmentMainBinding
import app.viewbinding.viewBinding
import com.oblerio.lqlib.ui.LogoQuizViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import flowbinding.clicks

class MainFragment : Fragment(R.layout.fragment_main) {

    private val bindingDelegate = viewBinding(BindingFactory)

    /**
     * The store and factory suppliers are only called on first access, so the fragment must be
     * attached to an activity by then.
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
        binding.answerOne.clicks().onEach { viewModel.signIn() }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each button gets its own click flow; all are collected in the view's lifecycleScope, so
        // they end with the view.
        binding.answerTwo.clicks().onEach { viewModel.signOut() }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.answerThree.clicks().onEach { viewModel.startGame() }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.answerFour.clicks().onEach { viewModel.openSettings() }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.answerFive.clicks().onEach { viewModel.showAchievements() }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.answerSix.clicks().onEach { viewModel.showLeaderboard() }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.answerSeven.clicks().onEach { viewModel.openAbout() }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Shows the sign-in button and takes the sign-out button out of the layout.
     */
    fun showPlayGames() {
        binding.answerTwo.visibility = View.GONE
        binding.answerOne.visibility = View.VISIBLE
    }

    fun showSignOut() {
        binding.answerTwo.visibility = View.VISIBLE
        // Unlike GONE, INVISIBLE keeps the sign-in button's space in the layout.
        binding.answerOne.visibility = View.INVISIBLE
    }
}
