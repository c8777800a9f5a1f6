/*
 * Drives the level list through the running app in Robolectric. Each test launches MainActivity
 * and taps the start control to reach the list. It then checks navigation destinations, back-stack
 * arguments, row texts and dialogs. Helpers run the main looper after every action so clicks,
 * navigation and RecyclerView layout finish before anything is asserted. Rows are scrolled into
 * view and laid out before they are read or clicked. Progress is written through the activity's
 * progress repository before the list is opened. The tablet test uses the sw600dp-land qualifier,
 * where the game fragment shows a level pane beside the list.
 */
package com.oblerio.lqlib.ui.game

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.GridView
import java.time.Duration
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.oblerio.lqlib.R
import app.ui.LetterButton
import com.oblerio.lqlib.ui.MainActivity
import com.oblerio.lqlib.ui.game.level.LevelFragment
import levels.LevelVisitable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The level list through the running app: Start, the rows and the total, and which levels open.
 */
@RunWith(RobolectricTestRunner::class)
class LevelListTest {

    /**
     * Runs the tasks already due on the main looper without moving its clock forward; used after
     * clicks and navigation.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper past the next frames, so a requested layout pass happens. */
    private fun idleFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * setup() takes the activity through create, start and resume; the extra idle lets work posted
     * during setup run before a test looks at the views.
     */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun MainActivity.navController(): NavController =
        Navigation.findNavController(this, R.id.nav_host_fragment)

    /**
     * Clicking the view with id flagAnswerThree is what leads to the level list here. The
     * RecyclerView is looked up only after idling, once the list's view exists.
     */
    private fun MainActivity.startGame(): RecyclerView {
        findViewById<TextView>(R.id.flagAnswerThree)!!.performClick()
        idle()
        return findViewById(R.id.recyclerRecyclerView)
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so the
     * row is scrolled to and frames are run first. The assertion turns a missing row into a
     * readable failure instead of a bare null-pointer error.
     */
    private fun RecyclerView.clickRow(position: Int) {
        scrollToPosition(position)
        idleFrames()
        val holder = findViewHolderForAdapterPosition(position)
        assertNotNull("row $position is laid out", holder)
        holder!!.itemView.performClick()
        idle()
    }

    /**
     * Uses the same scroll and layout steps as clickRow, then reads one TextView of the row; it
     * throws if either the row or the view is missing.
     */
    private fun RecyclerView.row(position: Int, id: Int): String {
        scrollToPosition(position)
        idleFrames()
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id)!!.text.toString()
    }

    @Test
    fun startShowsTheLevelListWithTotalScore() {
        // On a fresh install the list has one row per repository level. Row 0 shows 0 of 24 solved
        // and score 0, and the total score appears in the recyclerEmptyText view.
        val activity = launch()
        val list = activity.startGame()
        assertEquals(R.id.levels_portrait, activity.navController().currentDestination!!.id)
        val levels = activity.viewModel.progressRepository.getLevels()
        assertEquals(levels.size, list.adapter!!.itemCount)
        assertEquals(levels[0].name, list.row(0, R.id.levelName))
        assertEquals(levels[0].description, list.row(0, R.id.levelDescription))
        assertEquals("0/24", list.row(0, R.id.levelUnlockedCount))
        assertEquals("Score: 0", list.row(0, R.id.levelScore))
        assertEquals("Total score: 0", activity.findViewById<TextView>(R.id.recyclerEmptyText)!!.text.toString())
    }

    @Test
    fun firstLevelOpensItsLevelScreen() {
        val activity = launch()
        // Row 0 needs no earlier progress; the chosen index reaches the level screen as the
        // back-stack entry's "level" argument, here 0.
        activity.startGame().clickRow(0)
        val destination = activity.navController().currentDestination!!
        assertEquals(R.id.level, destination.id)
        assertEquals(0, activity.navController().currentBackStackEntry!!.arguments!!.getInt("level"))
    }

    @Test
    fun levelDoesNotOpenWhilePreviousHasTwelveOrFewerSolved() {
        val activity = launch()
        val progress = activity.viewModel.progressRepository
        // Stars positions 0 to 11, twelve in all; with that, the click on row 1 leaves the list as
        // the current destination.
        for (position in 0 until 12) progress.setStarred(position, true)
        activity.startGame().clickRow(1)
        assertEquals(R.id.levels_portrait, activity.navController().currentDestination!!.id)
    }

    @Test
    fun levelOpensWhenPreviousHasThirteenSolved() {
        val activity = launch()
        val progress = activity.viewModel.progressRepository
        // Stars positions 0 to 12, one more than the test above, and row 1 now opens with level
        // argument 1. Together the two tests place the threshold between 12 and 13 solved.
        for (position in 0 until 13) progress.setStarred(position, true)
        activity.startGame().clickRow(1)
        assertEquals(R.id.level, activity.navController().currentDestination!!.id)
        assertEquals(1, activity.navController().currentBackStackEntry!!.arguments!!.getInt("level"))
    }

    @Test
    fun leftLevelListKeepsNoObservers() {
        val activity = launch()
        // findFragment returns the fragment that owns the list view; its parent fragment scopes
        // the GameViewModel checked below.
        val levels = activity.startGame().findFragment<Fragment>()
        idleFrames()
        val gameViewModel = ViewModelProvider(levels.requireParentFragment())[GameViewModel::class.java]
        // Checked before leaving, so the false results after the pop show observers were removed,
        // not that they were never added.
        assertTrue(gameViewModel.scoreEvent.hasObservers())
        // Popping the back stack leaves the list; once the looper has run, navigationEvent and
        // scoreEvent must both be left with no observer.
        activity.navController().popBackStack()
        idle()
        assertFalse(gameViewModel.navigationEvent.hasObservers())
        assertFalse(gameViewModel.scoreEvent.hasObservers())
    }

    @Test
    fun lastEntryShowsTheLastLevelDialog() {
        val activity = launch()
        val list = activity.startGame()
        // Clicks the final adapter position, itemCount - 1. The list stays the destination, and
        // the latest dialog is showing with last_level_message in its message view.
        list.clickRow(list.adapter!!.itemCount - 1)
        assertEquals(R.id.levels_portrait, activity.navController().currentDestination!!.id)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertEquals(
            activity.getString(R.string.last_level_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
    }

    /** The level in the game screen's pane; the tablet layout has it beside the list. */
    private fun MainActivity.paneLevel(): LevelFragment {
        // Walks from the main nav host to its primary navigation fragment, the game screen, and
        // then to the child in multiPrimaryFragment. Each cast throws if something else sits
        // there.
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val game = host.childFragmentManager.primaryNavigationFragment as GameFragment
        return game.childFragmentManager.findFragmentById(R.id.multiPrimaryFragment) as LevelFragment
    }

    private fun LevelFragment.selectedRows(): List<Int> {
        // Builds a fresh UI state from the GameViewModel of the parent GameFragment and keeps the
        // indices of levels whose isSelected is true. In the tablet test this is expected to be
        // exactly [1], then [0].
        val state = ViewModelProvider(parentFragment as GameFragment)[GameViewModel::class.java].buildUiState()
        return state.levels.indices.filter { (state.levels[it] as LevelVisitable).getLevel().isSelected }
    }

    /** Opens picture [position] of the level in the pane and taps its answer's letters. */
    private fun LevelFragment.solve(position: Int, answer: String) {
        // The level hosts its own nav graph in spotlightFragmentContainer; its primary fragment is
        // expected to hold the picture grid.
        val levelHost = childFragmentManager.findFragmentById(R.id.spotlightFragmentContainer) as NavHostFragment
        val grid = levelHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<GridView>(R.id.gridView)
        grid.adapter.getView(position, null, grid).performClick()
        // Each round sleeps 15 ms of real time, so work off the main thread can advance, then runs
        // 100 ms of looper time. Fifteen rounds give 1.5 s of looper time.
        repeat(15) { Thread.sleep(15); idleFrames() }
        val letters = requireActivity().findViewById<FrameLayout>(R.id.flLetters)
        for (c in answer) {
            // Takes the first letter showing c that is still in the letter frame, so a letter
            // already placed in the answer is not tapped again; first throws if none is left.
            val letter = (0 until letters.childCount).map { letters.getChildAt(it) as LetterButton }
                .first { it.letter == c && it.isInLetterFrame() }
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // Both events share one down time. The event time is time + action * 20:
                // ACTION_DOWN is 0, giving time itself, and ACTION_UP is 1, giving time + 20.
                val event = MotionEvent.obtain(time, time + action * 20, action, 5f, 5f, 0)
                letter.dispatchTouchEvent(event)
                event.recycle()
            }
            repeat(15) { Thread.sleep(15); idleFrames() }
        }
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    fun tabletShowsTheSelectedLevelBesideTheList() {
        val activity = launch()
        val progress = activity.viewModel.progressRepository
        // Thirteen starred positions open level 1, as the tests above show. The list's destination
        // on this layout is levels_landscape.
        for (position in 0 until 13) progress.setStarred(position, true)
        val list = activity.startGame()
        idleFrames()
        assertEquals(R.id.levels_landscape, activity.navController().currentDestination!!.id)
        // The newest open level opens beside the list by itself.
        var level = activity.paneLevel()
        // Level 1, as the newest open level, fills the pane without a click, and its row is the
        // only selected one.
        assertEquals(1, level.requireArguments().getInt("level"))
        assertEquals(listOf(1), level.selectedRows())

        // Solving a picture there updates the level's row.
        level.solve(0, "LION")
        // Solving picture 0 of level 1 with LION moves that row's count from 0/24 to 1/24.
        assertEquals("1/24", list.row(1, R.id.levelUnlockedCount))

        // Row 2 comes after a level with only one solved picture, so the click leaves the same
        // LevelFragment instance in the pane.
        list.clickRow(2)
        assertEquals(level, activity.paneLevel())
        // Row 0 is open, so the pane gets a LevelFragment with argument 0 and the selection moves
        // to row 0. The main destination remains the landscape list throughout.
        list.clickRow(0)
        level = activity.paneLevel()
        assertEquals(0, level.requireArguments().getInt("level"))
        assertEquals(listOf(0), level.selectedRows())
        assertEquals(R.id.levels_landscape, activity.navController().currentDestination!!.id)
    }
}
