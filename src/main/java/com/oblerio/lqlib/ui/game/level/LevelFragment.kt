/*
 * Runs one game level screen: it reads the selected level id from the arguments, fills the toolbar
 * and labels from LevelViewModel, and keeps the time label and level timer running only while the
 * fragment is resumed. Once the root view has been laid out, it reports the screen orientation and
 * starts observing four view-model streams: level results, view state, bonus messages and
 * spotlight events. A level result updates the labels and is passed to the parent's GameViewModel.
 * A spotlight event either hides the tour or builds a chain of mask animations that ends by
 * showing the content again, marking the intro as seen and starting the secondary timer.
 */
package com.oblerio.lqlib.ui.game.level

import android.animation.AnimatorSet
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import com.oblerio.lqlib.R
import app.viewbinding.SpotlightBinding
import app.viewbinding.viewBinding
import com.oblerio.lqlib.ui.game.GameViewModel
import com.oblerio.lqlib.view.spotlight.SpotlightView
import com.google.android.material.snackbar.Snackbar
import game.SpotlightEventData
import game.UpdateScoreData
import drarano.SpotlightAnimations
import base.BaseFragment
import app.state.Reason
import app.state.ScreenType
import app.state.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows a level of the game. The toolbar and the status labels are filled from [LevelViewModel],
 * and a spotlight tour is played when the view model asks for it.
 */
class LevelFragment : BaseFragment(R.layout.fragment_level) {
    /**
     * Set from the activity's support action bar in onViewCreated after the toolbar is installed;
     * while it is null, setControllerEnabled does nothing.
     */
    private var activityController: ActionBar? = null

    private val levelViewModel: LevelViewModel by createViewModelLazy(
        LevelViewModel::class,
        { viewModelStore }
    )
    /**
     * Scoped to the parent fragment's store, so the navigation events written here reach whatever
     * shares that GameViewModel; requireParentFragment throws if this fragment has no parent.
     */
    private val gameViewModel: GameViewModel by createViewModelLazy(
        GameViewModel::class,
        { requireParentFragment().viewModelStore }
    )

    private val binding by viewBinding(SpotlightBinding::bind)

    /**
     * Starts empty and is replaced by each add...Step call, because playStep returns a new set
     * that chains the previous one with the new stop; the call order in startSpotlightTour is the
     * order of the tour.
     */
    private var spotlightAnimator = AnimatorSet()

    /**
     * Holds the time-label collector started in onResume so that onPause can cancel it; each
     * resume launches a fresh collector.
     */
    private var timeJob: Job? = null

    override fun onPause() {
        super.onPause()
        // The level timer and the time label's collector run only between onResume and onPause.
        levelViewModel.stopLevelTimer()
        timeJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        //ensure that views are up to date once returning from a pause
        val levelState = levelViewModel.buildLevelState()
        with(binding) {
            toolbar.title = levelState.name
            labelFourth.text = levelState.unlockedCountString
            labelFirst.text = levelState.levelId.toString()
            labelSecond.text = levelState.score
            timeJob = lifecycleScope.launch {
                levelViewModel.timeFlow.collect { binding.labelThird.text = it }
            }
        }
        // The timer starts only after the collector is launched, so its first emitted value
        // already has a collector.
        levelViewModel.startLevelTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
        }
        // A missing arguments bundle, or a bundle without "level", selects level 0.
        val selectedLevelId = arguments?.getInt("level") ?: 0
        levelViewModel.setSelectedLevel(selectedLevelId)

        val screenOrientation = getScreenOrientation(requireContext())
        activityController = (activity as AppCompatActivity).supportActionBar
        // Registration waits for a real layout because the orientation report and the spotlight
        // steps read measured sizes such as the spotlight view's width and labelThird's bounds.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            levelViewModel.onOrientationChanged(screenOrientation)
            levelViewModel.levelResultEvent.observe(viewLifecycleOwner) { setLevelResultState(it) }
            levelViewModel.viewState.observe(viewLifecycleOwner) { handleState(it) }
            levelViewModel.bonusEvent.observe(viewLifecycleOwner) { showSnackbar(it) }
            levelViewModel.resultsEvent.observe(viewLifecycleOwner) { handleSpotlightState(it) }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the observers are registered only once
                    // even though the layout can change again.
                    v.removeOnLayoutChangeListener(this)
                    levelViewModel.onOrientationChanged(screenOrientation)
                    levelViewModel.levelResultEvent.observe(viewLifecycleOwner) { setLevelResultState(it) }
                    levelViewModel.viewState.observe(viewLifecycleOwner) { handleState(it) }
                    levelViewModel.bonusEvent.observe(viewLifecycleOwner) { showSnackbar(it) }
                    levelViewModel.resultsEvent.observe(viewLifecycleOwner) { handleSpotlightState(it) }
                }
            })
        }

    }

    /**
     * Refreshes the unlocked count and score from the result before forwarding the same object as
     * a navigation event to the parent's view model.
     */
    private fun setLevelResultState(levelResultEvent: UpdateScoreData) {
        with(binding) {
            labelFourth.text = levelResultEvent.unlockedCountString
            labelSecond.text = levelResultEvent.score
        }
        gameViewModel.navigationEvent.value = levelResultEvent
    }

    private fun handleState(viewState: ViewState) {
        // Only CONFIGURATION states change anything; every other reason is ignored.
        when (viewState.reason) {
            Reason.CONFIGURATION -> {
                if (this.isAdded) {
                    setControllerEnabled(viewState.showBack)
                    with(binding) {
                        // The listener is replaced on each CONFIGURATION state, and it checks the
                        // screen type captured in that state: LEVEL opens the gallery and any
                        // other screen goes back through GameViewModel.
                        toolbar.setNavigationOnClickListener {
                            if (viewState.screen == ScreenType.LEVEL) {
                                levelViewModel.openGallery()
                            } else {
                                gameViewModel.goBack()
                            }
                        }
                    }
                }
            }
            else -> {
                //do nothing
            }
        }
    }

    private fun showSnackbar(messageId: Int?) {

        // A messageId of 24 shows level_completed; any other value, including null, shows
        // guesser_unlock.
        Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            when(messageId) {
                //logos count per level
                24 -> getString(R.string.level_completed)
                else -> getString(R.string.guesser_unlock)
            },
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun handleSpotlightState(spotlightEventData: SpotlightEventData?) {
        // A null event and an event with isShow false are treated the same way: the content is
        // shown, the spotlight is hidden and the window background is cleared.
        if(spotlightEventData != null && spotlightEventData.isShow) {
            // The event's logoRect is passed in as the keyboardRect parameter, which the later
            // steps use for sizes and the logo point.
            startSpotlightTour(spotlightEventData.letterBoardRect, spotlightEventData.logoRect)
        }else {
            with(binding) {
                content.visibility = View.VISIBLE
                spotlight.visibility = View.GONE
            }
            requireActivity().window.setBackgroundDrawable(null)
        }
    }

    private fun startSpotlightTour(boardRect: Rect, keyboardRect: Rect) {
        binding.apply {
            // INVISIBLE keeps the content's space in the layout, unlike GONE, while the spotlight
            // covers it.
            content.visibility = View.INVISIBLE
            spotlight.reset()
        }

        //move the mask off screen to the top left
        val display = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(requireActivity())
        val size = display.bounds
        val screenHeight = size.height()
        // Integer maths runs before the float conversion; for a board 400 wide the mask starts at
        // x = -400 - 200 = -600.
        val mainStartX = (-boardRect.width() - (boardRect.right - boardRect.left) / 2).toFloat()
        // For a 2000-pixel-high window and a 300-pixel-high board, y = -1000 - 300 = -1300, which
        // places the mask above the screen.
        val mainStartY = (-screenHeight / 2 - (boardRect.bottom - boardRect.top)).toFloat()
        with(binding.spotlight) {
            maskX = mainStartX
            maskY = mainStartY
            // The first mask is sized from 1.2 times the board width, so a 400-wide board gives
            // 480f, the same size that the first stop uses.
            maskScale = calculateMaskScale((boardRect.width() * 1.2f))
            ViewCompat.animate(this).alpha(1f)
        }

        // The board's horizontal centre uses integer division: left 100 and right 500 give 300.
        val boardCenterX = boardRect.left + (boardRect.right - boardRect.left) / 2

        addCenterSpotlightStep(boardCenterX, boardRect, binding.spotlight)
        addLeftSpotlightStep(boardRect, binding.spotlight, keyboardRect)
        addRightSpotlightStep(boardRect, binding.spotlight, keyboardRect)
        addBottomSpotlightStep(boardCenterX, keyboardRect, binding.spotlight)
        addTopSpotlightStep(binding.spotlight)
        addFinalSpotlightStep(binding.spotlight, binding.content)

        spotlightAnimator.start()
    }

    private fun addCenterSpotlightStep(
        boardCenterX: Int,
        boardRect: Rect,
        spotlightView: SpotlightView
    ) {
        //============================================================
        //Spotlight 1: the centre of the letter board
        //============================================================
        val start = SpotlightAnimations.letterBoardCenter(boardCenterX, boardRect)
        spotlightAnimator = SpotlightAnimations.playStep(
            spotlightAnimator,
            spotlightView,
            SpotlightAnimations.createStopAt0ms(start, (boardRect.width() * 1.2f)) {
                // Each step callback can run after the fragment has been detached, and
                // requireContext would throw then, so every callback checks isAdded first.
                if (isAdded) {
                    Toast.makeText(requireContext(), R.string.spotlight_letter_board, Toast.LENGTH_LONG).show()
                }
            })
    }

    private fun addLeftSpotlightStep(
        boardRect: Rect,
        spotlightView: SpotlightView,
        keyboardRect: Rect
    ) {
        //============================================================
        //Spotlight 2: the guesser
        //============================================================

        val start2TopMargin = resources.getDimension(R.dimen.spotlight_guesser_top_margin)
        // The x position is measured back from the board's right edge by a dimension resource, and
        // the y position comes from a separate top-margin dimension.
        val start2LeftMargin =
            boardRect.right - resources.getDimension(R.dimen.spotlight_guesser_left_margin)
        val start2 = SpotlightAnimations.guesserPoint(start2LeftMargin, start2TopMargin, boardRect, resources.getDimension(R.dimen.spotlight_guesser_offset))
        spotlightAnimator = SpotlightAnimations.playStep(
            spotlightAnimator,
            spotlightView,
            SpotlightAnimations.createStopAt5000ms(start2, (keyboardRect.width() * 1.8f)) {
                if (isAdded) {
                    Toast.makeText(
                        requireContext(), R.string.spotlight_guesser_left,
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    private fun addRightSpotlightStep(
        boardRect: Rect,
        spotlightView: SpotlightView,
        keyboardRect: Rect
    ) {
        //============================================================
        //Spotlight 3: the guesser again, with a smaller mask
        //============================================================
        val start3TopMargin = resources.getDimension(R.dimen.spotlight_guesser_top_margin)
        val start3LeftMargin =
            boardRect.right - resources.getDimension(R.dimen.spotlight_guesser_left_margin)
        // This stop targets the same guesser point as step 2 but uses a mask of 1.2 times the
        // second rect's width instead of 1.8.
        val start3 = SpotlightAnimations.guesserPoint(start3LeftMargin, start3TopMargin, boardRect, resources.getDimension(R.dimen.spotlight_guesser_offset))
        spotlightAnimator = SpotlightAnimations.playStep(
            spotlightAnimator,
            spotlightView,
            SpotlightAnimations.createStopAt10000ms(start3, (keyboardRect.width() * 1.2f)) {
                if (isAdded) {
                    Toast.makeText(requireContext(), R.string.spotlight_guesser_right, Toast.LENGTH_LONG).show()
                }
            })

    }

    private fun addBottomSpotlightStep(
        boardMidX: Int,
        keyboardRect: Rect,
        spotlightView: SpotlightView
    ) {
        //============================================================
        //Spotlight 4: the logo area below the board
        //============================================================

        val start = SpotlightAnimations.logoCenter(boardMidX, keyboardRect)
        spotlightAnimator = SpotlightAnimations.playStep(
            spotlightAnimator,
            spotlightView,
            SpotlightAnimations.createStopAt13000ms(start, (keyboardRect.width() * 1.7f)) {
                if (isAdded) {
                    Toast.makeText(requireContext(), R.string.spotlight_logo, Toast.LENGTH_LONG).show()
                }
            })

    }

    private fun addTopSpotlightStep(
        spotlightView: SpotlightView
    ) {
        //============================================================
        //Spotlight 5: the time label in the toolbar area
        //============================================================

        val statusBarRect = Rect()
        // The visible display frame's top offsets the label's position, which is relative to its
        // parent, into window coordinates. Example: frame top 60 and label bounds 10 to 50 give y
        // = 60 + 30 = 90.
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(statusBarRect)
        val start5y: Int =
            statusBarRect.top + (binding.labelThird.top + binding.labelThird.bottom) / 2
        val start5 = SpotlightAnimations.pointFrom(binding.labelThird.left.toFloat(), start5y.toFloat())
        spotlightAnimator = SpotlightAnimations.playStep(
            spotlightAnimator,
            spotlightView,
            SpotlightAnimations.createStopAt16500ms(start5, binding.labelThird.width * 4f) {
                if (isAdded) {
                    Toast.makeText(requireContext(), R.string.spotlight_timer, Toast.LENGTH_LONG).show()
                }
            })
    }

    private fun addFinalSpotlightStep(
        spotlightView: SpotlightView,
        bottomBar: LinearLayout
    ) {
        //============================================================
        //Spotlight 6: open the mask over the whole view and end the tour
        //============================================================
        val end6 =
        SpotlightAnimations.pointOf(spotlightView.width / 2f, spotlightView.height / 2f)
        // The last stop centres on the spotlight view and uses 1.7 times its larger side; a
        // 1080x1920 view gives 1920 * 1.7 = 3264.
        spotlightAnimator = SpotlightAnimations.playStep(
            spotlightAnimator,
            spotlightView,
            SpotlightAnimations.createStopAt20000ms(end6, spotlightView.height.coerceAtLeast(
                spotlightView.width
            ) * 1.7f) {
                if (isAdded) {
                    // bottomBar is the content layout hidden at the start of the tour, so this
                    // step makes the level visible again.
                    bottomBar.visibility = View.VISIBLE
                    spotlightView.visibility = View.GONE

                    requireActivity().window.setBackgroundDrawable(null)
                    // The intro is marked as seen and the secondary timer is started only when
                    // this last callback runs with the fragment still added.
                    levelViewModel.markIntroSeen()
                    levelViewModel.startSecondaryTimer()
                }
            })
    }


    private fun setControllerEnabled(onOff: Boolean) {
        activityController?.setDisplayHomeAsUpEnabled(onOff)
    }

    /**
     * Maps the display rotation to a portrait or landscape constant: ROTATION_0 and ROTATION_180
     * give portrait, ROTATION_90 gives landscape, and any other value, including a null rotation
     * from context.display, falls through to landscape.
     */
    private fun getScreenOrientation(context: Context): Int {
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.rotation
        } else {
            @Suppress("DEPRECATION")
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            display.rotation
        }).let {
            if (it == Surface.ROTATION_0) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else if (it == Surface.ROTATION_90) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (it == Surface.ROTATION_180) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }
}
