/*
 * Shows the level's items in a grid and forwards taps to a LevelViewModel scoped to the
 * grandparent fragment's ViewModelStore, the same scope GuesserFragment uses. On every resume the
 * adapter is rebuilt from buildLevelState(), and listenItemClicks swaps the single
 * click-collecting job over to the new adapter. The grid view's nav controller is handed to the
 * view model once the view exists.
 */
package com.oblerio.lqlib.ui.game.level.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.analytics.LogoQuizAnalytics
import base.BaseFragment
import app.gallery.GalleryAdapter
import app.viewbinding.GridBinding
import com.oblerio.lqlib.ui.game.level.LevelViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GalleryFragment : BaseFragment() {

    private var _binding: GridBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * At most one collection runs at a time, the one for the adapter currently set on the grid.
     */
    private var clicksJob: Job? = null

    @Inject
    lateinit var logoQuizAnalytics: LogoQuizAnalytics

    /**
     * Requires this fragment to be nested two levels deep, otherwise requireParentFragment throws
     * IllegalStateException.
     */
    private val viewModel: LevelViewModel by createViewModelLazy(
        LevelViewModel::class,
        { requireParentFragment().requireParentFragment().viewModelStore },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logoQuizAnalytics.onText(GalleryFragment::class.simpleName ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = GridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The grid is rebuilt from the current level state each time the fragment resumes.
        val gridArray = viewModel.buildLevelState()

        val adapter =
            GalleryAdapter(requireContext(), gridArray)
        // Click collection is launched in the fragment's lifecycleScope; the previous adapter's
        // collection is cancelled first.
        listenItemClicks(adapter)
        binding.gridView.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigateTo(binding.gridView.findNavController())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun listenItemClicks(adapter: GalleryAdapter) {
        // Cancels the collector of the adapter being replaced so taps are not handled twice.
        clicksJob?.cancel()
        clicksJob = lifecycleScope.launch {
            adapter.clicks.collect {
                // The tapped item's grid position selects the level to guess.
                viewModel.selectGuesserLevel(it.position)
            }
        }
    }

}
