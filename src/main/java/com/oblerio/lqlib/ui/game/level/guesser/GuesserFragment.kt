/*
 * Pages through the level's items in a ViewPager wrapped in InfinitePagerAdapter, starting at a
 * gallery position taken from saved state or the arguments. Once the view has been laid out, it
 * measures the visible bounds of the first page's background and question image and passes them to
 * onLayoutMeasured. Only after that does it attach the page-change listener that feeds scroll
 * offsets to updateTilt. The listener and the secondary timer are stopped on pause, and the
 * listener is re-attached on resume if layout has already happened. A banner ad is loaded only in
 * portrait, and the LevelViewModel is shared through the grandparent fragment's store.
 */
package com.oblerio.lqlib.ui.game.level.guesser

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.oblerio.lqlib.ui.game.level.LevelViewModel
import com.google.android.gms.ads.AdRequest
import app.analytics.LogoQuizAnalytics
import app.viewbinding.viewBinding
import com.oblerio.lqlib.R
import app.evvelia.LevelPagerAdapter
import app.pager.InfinitePagerAdapter
import app.pager.PagerRegistry
import base.BaseFragment
import app.viewbinding.AdPagerBinding
import javax.inject.Inject

class GuesserFragment : BaseFragment(R.layout.fragment_guesser) {

    @Inject
    lateinit var logoQuizAnalytics: LogoQuizAnalytics

    private val viewModel: LevelViewModel by createViewModelLazy(
        LevelViewModel::class,
        { requireParentFragment().requireParentFragment().viewModelStore },
    )

    private val binding: AdPagerBinding by viewBinding(AdPagerBinding::bind)

    /**
     * Stays -1 until onViewCreated reads it, then becomes the pager's first item.
     */
    private var galleryPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logoQuizAnalytics.onText(GuesserFragment::class.simpleName ?: "")
    }

    override fun onPause() {
        super.onPause()
        // The listener is removed on pause and re-added on resume, or after the first layout is
        // measured, so tilt updates never run against stale bounds.
        viewModel.stopSecondaryTimer()
        binding.pagerLogo.removeOnPageChangeListener(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Back from a pause with the view kept: the listener removed in onPause is added again.
        if (ViewCompat.isLaidOut(requireView())) binding.pagerLogo.addOnPageChangeListener(pageChangeListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the view model's position, not galleryPosition, so a recreated pager opens at the
        // page last reached.
        outState.putInt("galleryPosition", viewModel.currentPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A saved value wins over the argument; Bundle.getInt gives 0 when the key is absent.
        galleryPosition = savedInstanceState?.getInt("galleryPosition") ?: args.getInt("galleryPosition")
        // The nav controller is handed over here only when restoring from saved state.
        savedInstanceState?.getInt("galleryPosition")?.let {
            viewModel.navigateTo(binding.footerLayout.findNavController())
        }
        // If layout is done and nothing is pending, measure now; otherwise wait for the next
        // layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // Layout has happened, lay it out
            val parent = binding.pagerLogo.children.first() as ConstraintLayout
            val backgroundView = parent.children.firstOrNull { it.id == R.id.background }!!
            val backgroundRect = Rect()
            backgroundView.getLocalVisibleRect(backgroundRect)
            val backgroundRectGlobal = Rect()
            backgroundView.getGlobalVisibleRect(backgroundRectGlobal)
            // Horizontal bounds from the local visible rect, vertical bounds from the global one
            val backgroundVisibleRect = Rect(
                backgroundRect.left,
                backgroundRectGlobal.top,
                backgroundRect.right,
                backgroundRectGlobal.bottom,
            )

            // The question image sits inside the questionFrame container, so it is found in two
            // steps.
            val questionImageView = (parent.children.firstOrNull { it.id == R.id.questionFrame }!! as FrameLayout)
                .children.firstOrNull { it.id == R.id.questionImage }!!
            val questionImageRectGlobal = Rect()
            questionImageView.getGlobalVisibleRect(questionImageRectGlobal)

            // Bounds are delivered before the listener is attached, so updateTilt never runs
            // before onLayoutMeasured.
            viewModel.onLayoutMeasured(backgroundVisibleRect, questionImageRectGlobal)
            binding.pagerLogo.addOnPageChangeListener(pageChangeListener)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removed at once so the measurement runs on the first layout change only.
                    view.removeOnLayoutChangeListener(this)
                    // Layout has happened, lay it out
                    val parent = binding.pagerLogo.children.first() as ConstraintLayout
                    val backgroundView = parent.children.firstOrNull { it.id == R.id.background }!!
                    val backgroundRect = Rect()
                    backgroundView.getLocalVisibleRect(backgroundRect)
                    val backgroundRectGlobal = Rect()
                    backgroundView.getGlobalVisibleRect(backgroundRectGlobal)
                    // Horizontal bounds from the local visible rect, vertical bounds from the global one
                    val backgroundVisibleRect = Rect(
                        backgroundRect.left,
                        backgroundRectGlobal.top,
                        backgroundRect.right,
                        backgroundRectGlobal.bottom,
                    )

                    val questionImageView = (parent.children.firstOrNull { it.id == R.id.questionFrame }!! as FrameLayout)
                        .children.firstOrNull { it.id == R.id.questionImage }!!
                    val questionImageRectGlobal = Rect()
                    questionImageView.getGlobalVisibleRect(questionImageRectGlobal)

                    viewModel.onLayoutMeasured(backgroundVisibleRect, questionImageRectGlobal)
                    binding.pagerLogo.addOnPageChangeListener(pageChangeListener)
                }
            })
        }
        // In landscape the ad is hidden and no request is made.
        if (viewModel.isLandscape) {
            binding.adView.visibility = View.GONE
        } else {
            binding.adView.visibility = View.VISIBLE
            binding.adView.loadAd(AdRequest.Builder().build())
        }

        val gridArray = viewModel.buildLevelState()

        val adapter = LevelPagerAdapter(childFragmentManager, gridArray)

        val pagerRegistry = PagerRegistry(childFragmentManager)
        pagerRegistry.register(adapter)

        // The pager is driven through the infinite wrapper, and galleryPosition is applied as the
        // wrapper's item index.
        val infiniteAdapter =
            InfinitePagerAdapter(adapter)
        binding.pagerLogo.adapter = infiniteAdapter
        binding.pagerLogo.currentItem = galleryPosition
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // Reports width 0 while the fragment has no view.
            viewModel.updateTilt(view?.width ?: 0, position, positionOffset, positionOffsetPixels)
        }

        // Page selection and scroll-state changes are ignored; only scrolling drives the tilt.
        override fun onPageSelected(position: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

}
