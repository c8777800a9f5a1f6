/*
 * Shows the game's levels in a RecyclerView built from the parent fragment's GameViewModel state
 * and sends item clicks to level selection or a closing dialog. onViewCreated builds the adapter,
 * reads the orientation, may hand the NavController to the game view model, and subscribes two
 * observers only once the view has been laid out. Both observers rebuild the state through
 * loadLevelData, which also writes the score string into emptyText, then push the new levels into
 * the one adapter created by loadLevels. The game view model is scoped to the parent fragment,
 * while LogoQuizViewModel is shared across the activity.
 */
package com.oblerio.lqlib.ui.game.levels

import levels.LevelsAdapter
import levels.LevelsTypeFactory
import levels.Visitable
import app.analytics.LogoQuizAnalytics
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblerio.lqlib.R
import app.viewbinding.RecyclerBinding as FragmentLevelsBinding
import com.oblerio.lqlib.ui.LogoQuizViewModel
import com.oblerio.lqlib.ui.game.GameViewModel
import com.google.android.gms.ads.AdRequest
import decoration.SpacingItemDecoration
import dialogs.GameDialogs
import kotlinx.coroutines.launch
import app.state.UiState as GameUiState
import base.BaseFragment
import util.getOrientation
import app.viewbinding.viewBinding

internal class LevelsFragment : BaseFragment(R.layout.fragment_levels) {

    private val logoQuizViewModel: LogoQuizViewModel by activityViewModels()
    /**
     * requireParentFragment throws when this fragment has no parent fragment, so this screen can
     * only be hosted inside another fragment.
     */
    private val gameViewModel: GameViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val binding by viewBinding(FragmentLevelsBinding::bind)
    lateinit var logoQuizAnalytics: LogoQuizAnalytics
    lateinit var levelsAdapter: LevelsAdapter
    /**
     * Starts at -1, which equals neither orientation constant, so isLevelsDestination returns
     * false until onViewCreated sets it.
     */
    private var actualOrientation: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logoQuizAnalytics.onText(LevelsFragment::class.java.kotlin.simpleName ?: "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("actualOrientation", actualOrientation)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { logoQuizViewModel.handleMenuClick() }

        loadLevels()

        // This must run before the navigation check below, because isLevelsDestination compares
        // against this value.
        actualOrientation = resources.getOrientation().second

        // findNavController throws IllegalStateException when the toolbar has no NavController;
        // the error is logged and the screen still finishes setup.
        try {
            val navController = Navigation.findNavController(binding.toolbar)
            if (isLevelsDestination(navController)) {
                gameViewModel.handleNavigation(navController)
            }
        } catch (e: IllegalStateException) {
            Log.e("logCatText", "Levels onViewCreated: $e")
        }
        // Observers are registered once the view has been laid out
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            gameViewModel.navigationEvent.observe(viewLifecycleOwner, ReloadObserver(this@LevelsFragment))
            gameViewModel.scoreEvent.observe(viewLifecycleOwner, PositionObserver(this@LevelsFragment))
        }
        else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so the observers are added only once even
                    // though layout changes can fire repeatedly.
                    v.removeOnLayoutChangeListener(this)
                    gameViewModel.navigationEvent.observe(viewLifecycleOwner, ReloadObserver(this@LevelsFragment))
                    gameViewModel.scoreEvent.observe(viewLifecycleOwner, PositionObserver(this@LevelsFragment))
                }
            })
        }

        binding.adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Both the first load and every refresh go through here, so the score text is rewritten each
     * time the level list is rebuilt.
     */
    private fun loadLevelData(): GameUiState {
        return gameViewModel.buildUiState().also {
            binding.emptyText.text = it.scoreString
        }
    }

    private fun isLevelsDestination(navController: NavController): Boolean {
        // Example: landscape with current destination levels_landscape gives true, while landscape
        // with levels_portrait gives false.
        return (actualOrientation == Configuration.ORIENTATION_LANDSCAPE &&
                navController.currentDestination!!.id == R.id.levels_landscape)
                || (actualOrientation == Configuration.ORIENTATION_PORTRAIT &&
                navController.currentDestination!!.id == R.id.levels_portrait)
    }

    private fun listenItemClicks(adapter: LevelsAdapter) {
        // The collector runs in the fragment's lifecycleScope rather than the view's, and each
        // call to this method starts another collector.
        lifecycleScope.launch {
            adapter.getHolderFlow().collect {
                // The last item opens a dialog instead of a level
                if (it.adapterPosition < gameViewModel.buildUiState().levels.size - 1)
                    gameViewModel.selectLevel(it.adapterPosition)
                else {
                    // The dialog's button callback does nothing.
                    GameDialogs.createLastLevelDialog(requireContext()) { _, _ -> }
                        .show()
                }
            }
        }
    }

    private fun setupRecyclerView(levels: List<Visitable>) {
        levelsAdapter = LevelsAdapter(levels, LevelsTypeFactory())
        listenItemClicks(levelsAdapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = levelsAdapter
        // Each dimension is truncated to whole pixels before adding. Example: item_spacing 8.5 and
        // item_edge 4.0 give 8 * 2 + 4 = 20.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                resources.getDimension(R.dimen.item_spacing).toInt() * 2
                        + resources.getDimension(R.dimen.item_edge).toInt()
            )
        )
    }

    private fun loadLevels() {
        setupRecyclerView(loadLevelData().levels)
    }

    private fun updateAdapter() {
        // This reuses the existing adapter, so loadLevels must have run first or the lateinit
        // field throws.
        levelsAdapter.updateLevels(loadLevelData().levels)
    }

    private class ReloadObserver<T>(private val fragment: LevelsFragment) : Observer<T> {
        /**
         * The emitted value is ignored, and any navigation event triggers a reload.
         */
        override fun onChanged(state: T) {
            // The observer is bound to the view; the adapter is only touched while the fragment is
            // added.
            if (fragment.isAdded) {
                fragment.updateAdapter()
            }
        }
    }

    private class PositionObserver<T>(private val fragment: LevelsFragment) : Observer<T> {
        override fun onChanged(position: T) {
            // The emitted value is taken as a zero-based position and must be an Int; any other
            // type throws ClassCastException. Example: position 2 sets currentLevel to 3.
            fragment.gameViewModel.currentLevel = position as Int + 1
            // currentLevel is written before this check, so it changes even when the fragment is
            // not added and the list is not refreshed.
            if (fragment.isAdded) {
                fragment.updateAdapter()
            }
        }
    }
}
