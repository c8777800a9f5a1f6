/*
 * Hosts the game screen and shows levels inside it. Each level number posted on the view model's
 * scoreEvent opens a new LevelFragment in the primaryFragment container, and the level number is
 * passed as the "level" argument.
 */
package com.oblerio.lqlib.ui.game

import android.os.Bundle
import android.view.View
import base.BaseFragment
import androidx.fragment.app.viewModels
import app.viewbinding.viewBinding
import com.oblerio.lqlib.R
import app.viewbinding.MultiFragmentBinding as FragmentGameBinding
import com.oblerio.lqlib.ui.game.level.LevelFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GameFragment : BaseFragment(R.layout.fragment_game) {

    private val viewModel: GameViewModel by viewModels()
    private val binding: FragmentGameBinding by viewBinding(FragmentGameBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.scoreEvent.observe { openLevel(it) }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun openLevel(level: Int) {
        // An event can arrive after the fragment has been detached, and a transaction then would
        // fail.
        if (!isAdded) return
        // The binding property is nullable, so a layout without this container opens nothing here.
        binding.primaryFragment ?: return

        val fragment = LevelFragment()
        fragment.arguments = Bundle().apply {
            putInt("level", level)
        }
        // The replace call means the container holds only one LevelFragment, and each new event
        // swaps it out.
        childFragmentManager.beginTransaction()
            .replace(
                binding.primaryFragment!!.id,
                fragment
            )
            .commit()
    }
}
