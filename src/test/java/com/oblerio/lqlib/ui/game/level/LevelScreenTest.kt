/*
 * Tests the level screen through real navigation in Robolectric. setUp starts MainActivity, and
 * each test opens a level by clicking its row in the list. Tests then work on the LevelFragment,
 * its own nested nav host and its LevelViewModel. The nested host's primary navigation fragment is
 * whichever of the gallery or the guesser is shown, and helpers cast it to the one they expect.
 * tearDown pauses, stops and destroys the activity after every test. The level timer is checked
 * with real sleeps, while animations, the spotlight tour and pager scrolls are driven by advancing
 * the main looper's clock.
 */
package com.oblerio.lqlib.ui.game.level

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.evvelia.LogoPageFragment
import app.guesser.GuesserData
import com.oblerio.lqlib.R
import com.oblerio.lqlib.ui.MainActivity
import com.oblerio.lqlib.ui.game.level.gallery.GalleryFragment
import com.oblerio.lqlib.ui.game.level.guesser.GuesserFragment
import game.LetterBoardEffect
import game.SpotlightEventData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.TimeZone

/**
 * The level screen through the running app: labels and timer, gallery, guesser pager, spotlight
 * tour and the toolbar's back button.
 */
@RunWith(RobolectricTestRunner::class)
class LevelScreenTest {

    /**
     * Kept, rather than only the activity, so tests can pause and resume it and tearDown can take
     * it down.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so each use reads the controller's activity at that moment.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        // setup() creates, starts and resumes the activity; idle then runs the work it posted.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun tearDown() {
        // Runs the whole teardown in lifecycle order, and idle lets the work it posts finish
        // before the next test starts.
        controller.pause().stop().destroy()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun mainHost() =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun mainNav(): NavController = mainHost().navController

    /** Opens the level list and taps the level at [index]. */
    private fun openLevel(index: Int): LevelFragment {
        // Navigates straight to the list, skipping the start screen.
        mainNav().navigate(R.id.levels_portrait)
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerRecyclerView)
        // Measuring and laying out by hand gives the RecyclerView a 1000 by 4000 area, so the top
        // rows get view holders without frames being run.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
        // Fails early if the click did not reach the level destination; after that, the level is
        // the main host's primary navigation fragment.
        assertEquals(R.id.level, mainNav().currentDestination!!.id)
        return mainHost().childFragmentManager.primaryNavigationFragment as LevelFragment
    }

    /**
     * The level's own nav host, whose current child is the gallery or the guesser.
     */
    private fun levelHost(level: LevelFragment) =
        level.childFragmentManager.findFragmentById(R.id.spotlightFragmentContainer) as NavHostFragment

    private fun shownInLevel(level: LevelFragment): Fragment =
        levelHost(level).childFragmentManager.primaryNavigationFragment!!

    private fun text(level: LevelFragment, id: Int) =
        level.requireView().findViewById<TextView>(id).text.toString()

    private fun seconds(time: String): Int {
        // Parses mm:ss into seconds; for example, 01:05 gives 1 * 60 + 5 = 65. The regex rejects
        // any other shape, so a wrong format fails with the text shown.
        assertTrue("mm:ss expected, got $time", Regex("\\d\\d:\\d\\d").matches(time))
        return time.substring(0, 2).toInt() * 60 + time.substring(3).toInt()
    }

    private fun waitForTimer(level: LevelFragment): Int {
        // Sleeps 1.3 s of real time so the timer can advance at least one second, then idles so
        // the new text reaches spotlightLabelThird.
        Thread.sleep(1300)
        idle()
        return seconds(text(level, R.id.spotlightLabelThird))
    }

    /** Taps picture [position] in the gallery and returns the guesser that opens. */
    private fun tapPicture(level: LevelFragment, position: Int): GuesserFragment {
        // The first cast fails if the gallery is not shown before the tap, and the last if the
        // guesser is not shown after it.
        val gallery = shownInLevel(level) as GalleryFragment
        val grid = gallery.requireView().findViewById<GridView>(R.id.gridView)
        grid.adapter.getView(position, null, grid).performClick()
        idle()
        return shownInLevel(level) as GuesserFragment
    }

    private fun currentPage(guesser: GuesserFragment): LogoPageFragment =
        guesser.childFragmentManager.fragments.filterIsInstance<LogoPageFragment>().single { it.isResumed }

    private fun pagePosition(page: LogoPageFragment) =
        page.requireArguments().getParcelable<GuesserData>("guesserData")!!.column

    private fun pressToolbarBack(level: LevelFragment) {
        val toolbar = level.requireView().findViewById<Toolbar>(R.id.spotlightToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
    }

    /**
     * Robolectric records the resource id a drawable was created from, so images are compared by
     * that id.
     */
    private fun drawableId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun levelShowsItsLabelsAndKeepsItsTime() {
        // Index 0 shows the title Level 1, label 1, score 0 and 0/24 solved.
        var level = openLevel(0)
        assertEquals("Level 1", level.requireView().findViewById<Toolbar>(R.id.spotlightToolbar).title)
        assertEquals("1", text(level, R.id.spotlightLabelFirst))
        assertEquals("Score: 0", text(level, R.id.spotlightLabelSecond))
        assertEquals("0/24", text(level, R.id.spotlightLabelFourth))
        val before = waitForTimer(level)
        assertTrue(before >= 1)

        // Leaving and reopening level 0 builds a new fragment, yet its timer must read more than
        // before, so time from the first visit is kept.
        mainNav().popBackStack()
        idle()
        level = openLevel(0)
        assertTrue(waitForTimer(level) > before)
    }

    @Test
    fun levelTimeCountsOnceAndShowsNoTimeZoneOffset() {
        val zone = TimeZone.getDefault()
        // Kolkata's +5:30 offset would add 30 minutes to a reading taken as a clock time, giving
        // at least 1800 seconds instead of under 60. The finally block restores the old zone even
        // if the assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val level = try { openLevel(0).also { assertTrue(waitForTimer(it) < 60) } } finally { TimeZone.setDefault(zone) }

        // Paused, the level timer stops; measuring the board again keeps one secondary timer.
        val levelViewModel = ViewModelProvider(level)[LevelViewModel::class.java]
        // The intro is marked seen and the activity paused before the board is measured three
        // times with empty rects.
        levelViewModel.markIntroSeen()
        controller.pause()
        idle()
        // Threads that existed before the calls are excluded, so only threads started by these
        // measurements are counted.
        val before = Thread.getAllStackTraces().keys
        repeat(3) { levelViewModel.onLayoutMeasured(Rect(), Rect()) }
        val timers = Thread.getAllStackTraces().keys.filter { it.name == "LevelTimer" && it !in before }
        // Each new LevelTimer thread gets up to 200 ms to end, and exactly one may still be alive
        // afterwards.
        timers.forEach { it.join(200) }
        assertEquals(1, timers.count { it.isAlive })
        controller.resume()
    }

    @Test
    fun pauseAndResumeKeepOneTimeCollectorAndTheTilt() {
        val level = openLevel(0)
        val levelViewModel = ViewModelProvider(level)[LevelViewModel::class.java]
        val guesser = tapPicture(level, 3)
        // Three pause and resume cycles with the guesser open must still leave exactly one
        // collector on timeFlow, not one added per resume.
        repeat(3) {
            controller.pause().resume()
            idle()
        }
        assertEquals(1, levelViewModel.timeFlow.subscriptionCount.value)

        val tilt = levelViewModel.tiltPositions.value
        val pager = guesser.requireView().findViewById<ViewPager>(R.id.pagerPager)
        // Dragging left by 30% of the pager's width must publish a new tiltPositions value, a
        // non-null object other than the earlier one.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.3f)
        pager.endFakeDrag()
        idle()
        assertNotNull(levelViewModel.tiltPositions.value)
        assertNotSame(tilt, levelViewModel.tiltPositions.value)
    }

    @Test
    fun tiltToTheLeftGivesTheNeighbourTheRestOfTheWeight() {
        val levelViewModel = ViewModelProvider(openLevel(0))[LevelViewModel::class.java]
        // Calls updateTilt with 0, 5, -0.25f and 0. The expected weights, 750 for key 5 and 2250
        // for key 4, sum to 3000, and 750 is 0.25 of that sum.
        levelViewModel.updateTilt(0, 5, -0.25f, 0)
        idle()
        val tilt = levelViewModel.tiltPositions.value!!
        assertEquals(750, tilt[5]!!.weight)
        assertEquals(2250, tilt[4]!!.weight)
    }

    @Test
    fun galleryShowsThePicturesWithTheirState() {
        val level = openLevel(0)
        val gallery = shownInLevel(level) as GalleryFragment
        var grid = gallery.requireView().findViewById<GridView>(R.id.gridView)
        // Level 0's gallery has 24 cells, and an unsolved picture is drawn with quiz_picture.
        assertEquals(24, grid.adapter.count)
        assertEquals(R.drawable.quiz_picture, drawableId(grid.adapter.getView(2, null, grid) as ImageView))

        // Marks picture 2 as answered right; after a pause and resume, picture 2 uses
        // quiz_picture_ori, picture 3 keeps quiz_picture, and the count reads 1/24.
        ViewModelProvider(level)[LevelViewModel::class.java]
            .onAnswerValidated(LetterBoardEffect.AnswerCheckedEffect(2, true))
        controller.pause().resume()
        idle()
        // Looked up again after the resume instead of reusing the earlier reference.
        grid = gallery.requireView().findViewById(R.id.gridView)
        assertEquals(R.drawable.quiz_picture_ori, drawableId(grid.adapter.getView(2, null, grid) as ImageView))
        assertEquals(R.drawable.quiz_picture, drawableId(grid.adapter.getView(3, null, grid) as ImageView))
        assertEquals("1/24", text(level, R.id.spotlightLabelFourth))
    }

    @Test
    fun tappingPictureOpensGuesserThere() {
        val level = openLevel(0)
        // Tapping picture 5 opens the guesser with the pager at item 5. The resumed page's column
        // is 5 and its image is still the unsolved one.
        val guesser = tapPicture(level, 5)
        val pager = guesser.requireView().findViewById<ViewPager>(R.id.pagerPager)
        assertEquals(5, pager.currentItem)
        val page = currentPage(guesser)
        assertEquals(5, pagePosition(page))
        assertEquals(R.drawable.quiz_picture, drawableId(page.requireView().findViewById(R.id.ivLogo)))
    }

    @Test
    fun swipingGoesToNextPictureAndWrapsAround() {
        val level = openLevel(0)
        // Starting at picture 22 of 24, two left swipes of 60% of the width go 22 to 23 to 0, so
        // the pager wraps to the first picture.
        val guesser = tapPicture(level, 22)
        val pager = guesser.requireView().findViewById<ViewPager>(R.id.pagerPager)
        repeat(2) {
            pager.beginFakeDrag()
            pager.fakeDragBy(-pager.width * 0.6f)
            pager.endFakeDrag()
            // Nothing draws here, so the settling scroll is run to its end by hand.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Two computeScroll calls finish the scroller after the looper's clock has moved on.
            repeat(2) { pager.computeScroll() }
            idle()
        }
        assertEquals(0, pager.currentItem)
        assertEquals(0, pagePosition(currentPage(guesser)))
    }

    @Test
    fun firstGuesserVisitPlaysSpotlightTourOnce() {
        // Five tour messages; the test checks how many toasts appear and that each was shown, not
        // their order.
        val messages = listOf(
            R.string.spotlight_letter_board, R.string.spotlight_guesser_left,
            R.string.spotlight_guesser_right, R.string.spotlight_logo, R.string.spotlight_timer
        ).map { activity.getString(it) }
        val level = openLevel(0)
        val spotlight = level.requireView().findViewById<View>(R.id.spotlightView)
        // The spotlight view stays hidden until a picture is opened.
        assertEquals(View.GONE, spotlight.visibility)

        // Robolectric runs animation frames while it idles, so the whole tour plays within the tap.
        val levelViewModel = ViewModelProvider(level)[LevelViewModel::class.java]
        tapPicture(level, 0)
        // 25 s of looper time cover the whole tour. Afterwards resultsEvent reports it shown,
        // exactly five toasts appeared, and the spotlight is hidden again at full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertTrue(levelViewModel.resultsEvent.value!!.isShow)
        assertEquals(messages.size, ShadowToast.shownToastCount())
        messages.forEach { assertTrue(it, ShadowToast.showedToast(it)) }
        assertEquals(1f, spotlight.alpha)
        assertEquals(View.GONE, spotlight.visibility)

        // Back in the gallery with the toast count reset, opening a second picture runs no tour:
        // resultsEvent's isShow is false and no toast appears.
        pressToolbarBack(level)
        ShadowToast.reset()
        tapPicture(level, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertFalse(levelViewModel.resultsEvent.value!!.isShow)
        assertEquals(View.GONE, spotlight.visibility)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun leavingDuringTheSpotlightTourShowsNoMoreSteps() {
        val level = openLevel(0)
        // The tour starts, and the level is left before any of its steps has run.
        ViewModelProvider(level)[LevelViewModel::class.java].resultsEvent.value =
            SpotlightEventData(isShow = true, letterBoardRect = Rect(0, 0, 400, 300), logoRect = Rect(0, 400, 400, 600))
        // executePendingTransactions removes the level view at once, before the clock moves; 6 s
        // of looper time then must show no toast.
        mainNav().popBackStack()
        mainHost().childFragmentManager.executePendingTransactions()
        ShadowToast.reset()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun leftScreensKeepNoObserversOnTheLevel() {
        val level = openLevel(0)
        val levelViewModel = ViewModelProvider(level)[LevelViewModel::class.java]
        tapPicture(level, 0)
        // The open guesser observes tiltPositions, and going back to the gallery must remove that
        // observer.
        assertTrue(levelViewModel.tiltPositions.hasObservers())
        pressToolbarBack(level)
        assertFalse(levelViewModel.tiltPositions.hasObservers())

        // Settings over the level: the level stays on the back stack without its view.
        mainNav().navigate(R.id.settings)
        idle()
        // With the level's view gone, levelResultEvent and bonusEvent must have no observers, even
        // though the level is still on the back stack.
        assertFalse(levelViewModel.levelResultEvent.hasObservers())
        assertFalse(levelViewModel.bonusEvent.hasObservers())
    }

    @Test
    fun toolbarBackGoesFromGuesserToGalleryToLevelList() {
        val level = openLevel(0)
        // Back from the guesser shows the gallery; back from the gallery leaves the level for the
        // list.
        tapPicture(level, 3)
        pressToolbarBack(level)
        assertTrue(shownInLevel(level) is GalleryFragment)
        pressToolbarBack(level)
        assertEquals(R.id.levels_portrait, mainNav().currentDestination!!.id)
    }
}
