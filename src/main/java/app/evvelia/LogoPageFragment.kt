/*
 * Shows one logo-guessing page: it loads a logo drawable named by the GuesserData in its
 * arguments, then wires up the embedded letter board once the view has been laid out.
 * onViewCreated reads the arguments and shows the image, then calls setupLetterBoard either at
 * once or after the first layout pass. setupLetterBoard hands the data to the child
 * LetterBoardFragment and starts the click, effect/state and tilt-position observers. showingLogo
 * records whether the hint text is hidden, and toggleLogoText flips it with fade animations. Tilt
 * positions from the level view model, keyed by this page's column, place the logo below the
 * title.
 */
package app.evvelia

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.anim.SimpleAnimationListener
import game.LetterBoardEffect
import game.LetterSource
import app.text.TextSlideAnimation
import app.viewbinding.OverlayBinding
import app.viewbinding.viewBinding
import base.BaseFragment
import com.oblerio.lqlib.LqApp
import com.oblerio.lqlib.R
import com.oblerio.lqlib.ui.game.level.LevelViewModel
import com.oblerio.lqlib.ui.game.level.guesser.belmetia.LetterBoardFragment
import com.oblerio.lqlib.ui.game.level.guesser.belmetia.LetterBoardViewModel
import app.guesser.GuesserData
import app.tilt.TiltPosition
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import flowbinding.clicks

@ExperimentalCoroutinesApi
class LogoPageFragment : BaseFragment(R.layout.fragment_logo_pager) {

    /**
     * Owned by the fragment three levels up the parent chain, so every page under that ancestor
     * reports to the same LevelViewModel; throws if any of those parents is missing.
     */
    private val levelViewModel: LevelViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment().requireParentFragment() }
    )

    private val letterBoardViewModel: LetterBoardViewModel by viewModels()

    private val binding by viewBinding(OverlayBinding::bind)

    private lateinit var guesserData: GuesserData

    /**
     * True while the hint text is hidden; toggleLogoText reads it and flips it on every call.
     */
    private var showingLogo = true

    /**
     * Read by the state observer to decide whether an image change is needed.
     */
    private var overlayShown: Boolean = false

    /**
     * Loaded once per fragment and reused on every toggle; each toggle replaces the end listener.
     */
    private val fadeInAnimation =
        AnimationUtils.loadAnimation(LqApp.getAppContext(), R.anim.fade_in)
    private val fadeOutAnimation =
        AnimationUtils.loadAnimation(LqApp.getAppContext(), R.anim.fade_out)

    private fun applyLogoConstraints(topOffset: Int, constraints: Map<Int, TiltPosition>?) {
        // Guards against calls arriving after the fragment is detached.
        if (!isAdded) {
            return
        }
        // Returns without change if the map is null or has no entry for this page's column, e.g.
        // for column 2 only constraints[2] is used.
        val constraint = constraints?.get(guesserData.column) ?: return
        ConstraintSet().also {
            it.clone(binding.innerLayout)
            // Top margin is constraint.offset + topOffset; an offset of 40 with a topOffset of 16
            // gives 56 px below the title.
            it.connect(
                R.id.ivLogo,
                ConstraintSet.TOP,
                R.id.titleText,
                ConstraintSet.BOTTOM,
                constraint.offset + topOffset
            )
            it.connect(
                R.id.ivLogo,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                topOffset
            )
            // Only the two connections above change; the other constraints come from the cloned
            // current layout.
            it.applyTo(binding.innerLayout)
        }
    }

    private fun toggleLogoText() {
        if (showingLogo) {
            binding.titleText.text = guesserData.logo.hint
            // Alpha is zeroed before the view is made visible so the text does not flash at full
            // opacity before the fade starts.
            binding.titleText.alpha = 0f
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.bringToFront()

            fadeInAnimation.setAnimationListener(object : SimpleAnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // Keeps the text almost opaque once the fade-in ends.
                    binding.titleText.alpha = 0.98f
                }
            })

            binding.titleText.startAnimation(fadeInAnimation)
        } else {
            binding.titleText.startAnimation(fadeOutAnimation)
            fadeOutAnimation.setAnimationListener(object : SimpleAnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // The text is removed from layout only after the fade-out ends.
                    binding.titleText.visibility = View.GONE
                }
            })
        }
        // Flips at once, without waiting for either animation to finish.
        showingLogo = !showingLogo
    }

    private fun showLogoImage() {
        // getIdentifier returns 0 when no drawable has this name.
        val logoImageId = resources.getIdentifier(
            guesserData.logo.image, "drawable",
            requireActivity().packageName
        )
        binding.ivLogo.setImageResource(logoImageId)
    }

    private fun startIntroAnimation() {
        showOriginalLogoImage()
        val animation = TextSlideAnimation(
            300f, 0f, 0f, 0f,
            0L, 1000L
        )

        animation.setAnimationListener(object : SimpleAnimationListener {})
    }

    private fun showOriginalLogoImage() {
        // Uses the drawable named like the logo image with an "_ori" suffix, and also reveals
        // iconSecond.
        val logoImageId = resources.getIdentifier(
            "${guesserData.logo.image}_ori", "drawable",
            requireActivity().packageName
        )
        binding.ivLogo.setImageResource(logoImageId)
        binding.iconSecond.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if there are no arguments or no parcelable under the key that newInstance writes.
        guesserData = requireNotNull(arguments?.getParcelable<GuesserData>("guesserData"))

        showLogoImage()

        // Touches the view model so that it is created before the letter board is set up
        letterBoardViewModel.run {

        }

        when {
            // A view that is laid out with no layout pending already holds the child fragment's
            // view; otherwise setup waits for the first layout change.
            ViewCompat.isLaidOut(view) && !view.isLayoutRequested -> {
                setupLetterBoard()
            }
            else -> {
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
                        // Removed before setup so the setup runs only once.
                        v.removeOnLayoutChangeListener(this)
                        setupLetterBoard()
                    }
                })
            }
        }
    }

    private fun setupLetterBoard() {
        // findFragment throws if the container's first child does not belong to a
        // LetterBoardFragment.
        val letterBoardFragment = binding.fragmentContainer.getChildAt(0).findFragment<LetterBoardFragment>()
        letterBoardFragment.setGuesserData(guesserData)

        observeClicks()

        observeViewModelState()

        observeLetterBoardLayout()
    }

    private fun observeClicks() {
        // Each logo tap asks for a hint; collection runs in the fragment's lifecycleScope, not the
        // view's.
        binding.ivLogo.clicks()
            .onEach { letterBoardViewModel.onLogoClickedForHint() }
            .launchIn(lifecycleScope)
    }

    private fun observeViewModelState() {
        letterBoardViewModel.unlockStream.observe(viewLifecycleOwner) {
            // Every checked answer and every sourced letter is reported to the level model first.
            // A correct answer toggles the text only when the hint is showing, which hides it. A
            // hint-sourced letter always toggles it.
            when (val effect = it.effect) {
                is LetterBoardEffect.AnswerCheckedEffect -> {
                    levelViewModel.onAnswerValidated(effect)
                    if (!effect.isCorrect) return@observe
                    startIntroAnimation()
                    if (showingLogo) return@observe
                }
                is LetterBoardEffect.LetterSourcedEffect -> {
                    levelViewModel.refreshResults()
                    if (effect.source != LetterSource.Hint) return@observe

                }
                else -> return@observe
            }
            toggleLogoText()
        }

        letterBoardViewModel.stateStream.observe(viewLifecycleOwner) {
            when {
                // An unlocked state shows the original image, and a locked one restores the plain
                // logo; each branch runs only when overlayShown says it is needed.
                it.isUnlocked && !overlayShown -> showOriginalLogoImage()
                !it.isUnlocked && overlayShown -> showLogoImage()
            }
        }
    }

    private fun observeLetterBoardLayout() {
        // The dimension is in pixels, truncated to an Int.
        val topOffset = resources.getDimension(R.dimen.logo_top_offset)
            .toInt()

        // Bound to the view, so the observer is removed when the page's view is destroyed.
        levelViewModel.tiltPositions.observe(viewLifecycleOwner) {
            applyLogoConstraints(topOffset, it)
        }
    }

    companion object {
        fun newInstance(guesserData: GuesserData): LogoPageFragment =
            LogoPageFragment().apply {
                // Stored under "guesserData", the key onViewCreated reads.
                val args = Bundle()
                args.putParcelable("guesserData", guesserData)
                arguments = args
            }

    }

}
