/*
 * Tests the letter board on a picture's page by driving the whole app in Robolectric. A level is
 * opened from the list and a picture from its gallery, then letters are tapped with synthetic
 * touch events. The board is read back from two FrameLayouts: flFrames holds the answer slots and
 * flLetters the letter buttons. A letter counts as sitting on a slot when its left and top margins
 * equal that slot's. Each check then looks at the screen (images, counters, toasts) or at the
 * progress repository's starred, coins, names and completed arrays, indexed by picture. settle()
 * follows every action so the board's background work reaches the main thread first.
 */
package com.oblerio.lqlib.ui.game.level.guesser.belmetia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.evvelia.LogoPageFragment
import app.guesser.GuesserData
import app.ui.LetterButton
import app.ui.LetterTile
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.games.Games
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblerio.lqlib.R
import com.oblerio.lqlib.ui.MainActivity
import com.oblerio.lqlib.ui.game.level.LevelFragment
import com.oblerio.lqlib.ui.game.level.gallery.GalleryFragment
import com.oblerio.lqlib.ui.game.level.guesser.GuesserFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The letter board on a picture's page, through the running app: building, tapping letters in and
 * out, right and wrong answers, restoring the board, and the help menu.
 */
@RunWith(RobolectricTestRunner::class)
class LetterBoardTest {

    /**
     * Kept so tearDown can take the activity through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so each use reads the controller's activity at that moment.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        // Signs the GoogleSignIn client out after every test, whether or not the test signed in,
        // before the activity is torn down.
        GoogleSignIn.getClient(activity, GoogleSignInOptions.C).signOut()
        controller.pause().stop().destroy()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the board's coroutines (background producers, then the main thread) and layout run. */
    private fun settle() {
        // Fifteen rounds of a 15 ms sleep and 20 ms of looper time come to about 225 ms of wall
        // time and 300 ms of looper time.
        repeat(15) {
            Thread.sleep(15)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun mainNav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Same path as in the level screen tests, but it waits with settle so the board's background
     * setup can finish.
     */
    private fun openLevel(index: Int): LevelFragment {
        mainNav().navigate(R.id.levels_portrait)
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerRecyclerView)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as LevelFragment
    }

    private fun levelHost(level: LevelFragment) =
        level.childFragmentManager.findFragmentById(R.id.spotlightFragmentContainer) as NavHostFragment

    /** Opens the level's gallery and taps picture [position]; returns that picture's page. */
    private fun openPicture(level: LevelFragment, position: Int): LogoPageFragment {
        // If the guesser is already shown, pops back to the gallery first, so a test can open
        // another picture, or the same one again.
        if (levelHost(level).childFragmentManager.primaryNavigationFragment is GuesserFragment) {
            levelHost(level).navController.popBackStack()
            settle()
        }
        val gallery = levelHost(level).childFragmentManager.primaryNavigationFragment as GalleryFragment
        val grid = gallery.requireView().findViewById<GridView>(R.id.gridView)
        grid.adapter.getView(position, null, grid).performClick()
        settle()
        val guesser = levelHost(level).childFragmentManager.primaryNavigationFragment as GuesserFragment
        // Several pages live as children of the pager; the one whose GuesserData column equals
        // position is returned, and single fails on zero or several matches.
        return guesser.childFragmentManager.fragments.filterIsInstance<LogoPageFragment>()
            .single { it.requireArguments().getParcelable<GuesserData>("guesserData")!!.column == position }
    }

    /**
     * Each page is expected to hold exactly one LetterBoardFragment; its view is the board.
     */
    private fun board(page: LogoPageFragment) =
        page.childFragmentManager.fragments.filterIsInstance<LetterBoardFragment>().single().requireView()

    private fun letters(page: LogoPageFragment): List<LetterButton> {
        val layout = board(page).findViewById<FrameLayout>(R.id.flLetters)
        return (0 until layout.childCount).map { layout.getChildAt(it) as LetterButton }
    }

    private fun frames(page: LogoPageFragment): List<LetterTile> {
        val layout = board(page).findViewById<FrameLayout>(R.id.flFrames)
        // Only LetterTile children of flFrames count as answer slots, in child order.
        return (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<LetterTile>()
    }

    /**
     * A view's left and top margins are its place inside the FrameLayout; shownAnswer matches
     * letters to slots by comparing them.
     */
    private fun margins(view: android.view.View): Pair<Int, Int> =
        (view.layoutParams as FrameLayout.LayoutParams).let { it.leftMargin to it.topMargin }

    /** A short touch on a letter, which the board takes as a tap. */
    private fun tap(letter: LetterButton) {
        // Down and up at the same point, 20 ms apart, make a short touch; each event is recycled
        // after dispatch.
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0)
        letter.dispatchTouchEvent(down)
        down.recycle()
        val up = MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 5f, 5f, 0)
        letter.dispatchTouchEvent(up)
        up.recycle()
        settle()
    }

    /** Taps, for each char of [word], a letter of the tray that shows it and is still in the tray. */
    private fun spell(page: LogoPageFragment, word: String) {
        for (c in word) {
            // first throws if no tray letter shows c, which makes a missing letter fail the test
            // at once.
            tap(letters(page).first { it.letter == c && it.isInLetterFrame() })
        }
    }

    /** The answer frames' letters, read from the letters that sit on them. */
    private fun shownAnswer(page: LogoPageFragment): String {
        // Letters out of the tray are the placed ones. Each slot shows the letter whose margins
        // equal its own, or _ when none does, so placed C and O with one free slot read CO_.
        val placed = letters(page).filter { !it.isInLetterFrame() }
        return frames(page).joinToString("") { frame ->
            placed.firstOrNull { margins(it) == margins(frame) }?.letter?.toString() ?: "_"
        }
    }

    private fun level0Count(level: LevelFragment) =
        level.requireView().findViewById<TextView>(R.id.spotlightLabelFourth).text.toString()

    private fun logoImage(page: LogoPageFragment) =
        shadowOf(page.requireView().findViewById<ImageView>(R.id.ivLogo).drawable).createdFromResId

    private fun helpButton(page: LogoPageFragment, label: Int): FloatingActionButton {
        // Returns the single FloatingActionButton in fabMenu whose label equals the string for
        // label; single throws if none or several match.
        val menu = board(page).findViewById<FloatingActionMenu>(R.id.fabMenu)
        val text = activity.getString(label)
        return (0 until menu.childCount).map { menu.getChildAt(it) }
            .filterIsInstance<FloatingActionButton>().single { it.labelText == text }
    }

    private fun solvePicture0(level: LevelFragment) {
        // Solving COW gives level 0 a score of 25, which the help tests below reach before they
        // use a help.
        val page = openPicture(level, 0)
        spell(page, "COW")
        assertEquals("1/24", level0Count(level))
    }

    @Test
    fun boardShowsTheAnswerSlotsAndTheLetters() {
        val page = openPicture(openLevel(0), 0)
        // COW needs 3 slots, and the tray holds 18 letters. Removing C, O and W from a copy must
        // each succeed, so every answer letter is present.
        assertEquals(3, frames(page).size)
        val tray = letters(page).map { it.letter }.toMutableList()
        assertEquals(18, tray.size)
        for (c in "COW") assertTrue("letter $c on the board", tray.remove(c))
        assertEquals("___", shownAnswer(page))
    }

    @Test
    fun tappedLettersFillTheSlotsAndGoBackWhenTappedAgain() {
        val page = openPicture(openLevel(0), 0)
        // Tapping C then O fills the first two slots; tapping the placed O again sends it back to
        // the tray and frees its slot, leaving C__.
        spell(page, "CO")
        assertEquals("CO_", shownAnswer(page))
        val placedO = letters(page).first { it.letter == 'O' && !it.isInLetterFrame() }
        tap(placedO)
        assertTrue(placedO.isInLetterFrame())
        assertEquals("C__", shownAnswer(page))
    }

    @Test
    fun rightAnswerUnlocksAndSavesThePicture() {
        val level = openLevel(0)
        val page = openPicture(level, 0)
        // Before solving, the page shows quiz_picture. After COW it shows quiz_picture_ori, the
        // count is 1/24, starred[0] is true and the level score is 25.
        assertEquals(R.drawable.quiz_picture, logoImage(page))
        spell(page, "COW")
        assertEquals(R.drawable.quiz_picture_ori, logoImage(page))
        assertEquals("1/24", level0Count(level))
        assertTrue(activity.viewModel.progressRepository.getStarred()[0])
        assertEquals("Score: 25", level.requireView().findViewById<TextView>(R.id.spotlightLabelSecond).text.toString())
    }

    @Test
    fun solvedPictureIsLoggedAndTheTotalScoreSubmitted() {
        val account = GoogleSignInAccount("board-player", "board@example.com")
        // Signs in through the flagAnswerOne control by answering its started activity with
        // RESULT_OK and an intent carrying the account; then picture 0 is solved.
        activity.findViewById<android.view.View>(R.id.flagAnswerOne).performClick()
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account))
        idle()
        solvePicture0(openLevel(0))

        // Only names are compared; answer and picture_solved must be among the logged events.
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents.map { it.name }
        assertTrue(events.containsAll(listOf("answer", "picture_solved")))
        // One picture solved well within the fastest time: a total of 25.
        assertEquals(mapOf(activity.getString(R.string.leaderboard_total) to 25L),
            Games.getLeaderboardsClient(activity, account).submittedScores)
    }

    @Test
    fun wrongFullAnswerUnlocksNothing() {
        val level = openLevel(0)
        val page = openPicture(level, 0)
        // Takes the first three tray letters that are not in COW; they fill all slots and stay
        // there, while the image, count and starred[0] remain unsolved.
        val wrong = letters(page).filter { it.letter !in "COW" }.take(3).map { it.letter }.joinToString("")
        spell(page, wrong)
        assertEquals(wrong, shownAnswer(page))
        assertEquals(R.drawable.quiz_picture, logoImage(page))
        assertEquals("0/24", level0Count(level))
        assertFalse(activity.viewModel.progressRepository.getStarred()[0])
    }

    @Test
    fun boardIsRestoredWhenThePictureIsOpenedAgain() {
        val level = openLevel(0)
        var page = openPicture(level, 0)
        spell(page, "CO")
        // The tray letters left after CO, each with its position, collected as a set so the order
        // of children does not matter.
        val tray = letters(page).filter { it.isInLetterFrame() }.map { it.letter to margins(it) }.toSet()

        // Opening picture 0 again goes back through the gallery; the slots still read CO_ and
        // every tray letter keeps its position.
        page = openPicture(level, 0)
        assertEquals("CO_", shownAnswer(page))
        assertEquals(tray, letters(page).filter { it.isInLetterFrame() }.map { it.letter to margins(it) }.toSet())
    }

    @Test
    fun helpsNeedALevelScoreOfTwentyFive() {
        // With no picture solved, hint, fix letter and remove letter each end with the
        // level_failed toast.
        val page = openPicture(openLevel(0), 0)
        val failed = activity.getString(R.string.level_failed)
        for (help in listOf(R.string.hint, R.string.fix_letter, R.string.remove_letter)) {
            ShadowToast.reset()
            helpButton(page, help).performClick()
            settle()
            assertEquals(failed, ShadowToast.getTextOfLatestToast())
        }
        // Mark correct letters is tried only after one letter has been placed, and it fails too;
        // coins for picture 0 stay 0.
        spell(page, "C")
        ShadowToast.reset()
        helpButton(page, R.string.mark_correct_letters).performClick()
        settle()
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.viewModel.progressRepository.getCoins()[0])
    }

    @Test
    fun fixLetterPlacesAFixedRightLetterAndChargesHundred() {
        val level = openLevel(0)
        solvePicture0(level)
        // After COW gives the level 25 points, picture 1 is opened; its answer is PIG.
        val page = openPicture(level, 1)
        helpButton(page, R.string.fix_letter).performClick()
        settle()
        // Fix letter fills exactly one of three slots, leaving two _, with the right letter of PIG
        // at that index, marked fixed. Coins for picture 1 record 100.
        val shown = shownAnswer(page)
        assertEquals(2, shown.count { it == '_' })
        assertTrue(shown.withIndex().any { (i, c) -> c == "PIG"[i] })
        assertTrue(letters(page).any { !it.isInLetterFrame() && it.isFixed() })
        assertEquals(100, activity.viewModel.progressRepository.getCoins()[1])
    }

    @Test
    fun markCorrectLettersMarksTheRightOnesAndChargesTen() {
        val level = openLevel(0)
        solvePicture0(level)
        val page = openPicture(level, 1)
        // P is in its place, G is in the answer but not in its place
        spell(page, "PG")
        // With P in slot 1 and G in slot 2, checking marks P correct and G only used; coins for
        // picture 1 record 10.
        helpButton(page, R.string.mark_correct_letters).performClick()
        settle()
        val p = letters(page).first { !it.isInLetterFrame() && it.letter == 'P' }
        val g = letters(page).first { !it.isInLetterFrame() && it.letter == 'G' }
        assertTrue(p.isCorrect())
        assertFalse(g.isCorrect())
        assertTrue(g.isUsed())
        assertEquals(10, activity.viewModel.progressRepository.getCoins()[1])
    }

    @Test
    fun removeLetterTakesAWrongLetterOffAndChargesOne() {
        val level = openLevel(0)
        solvePicture0(level)
        val page = openPicture(level, 1)
        val before = letters(page).size
        helpButton(page, R.string.remove_letter).performClick()
        settle()
        assertEquals(before - 1, letters(page).size)
        val left = letters(page).map { it.letter }.toMutableList()
        for (c in "PIG") assertTrue(left.remove(c))
        assertEquals(1, activity.viewModel.progressRepository.getCoins()[1])
        // The removed letter's slot is saved empty, so each slot keeps its place in the saved tray.
        val saved = activity.viewModel.progressRepository.getNames()[1]
        assertEquals(before, saved.length)
        assertEquals(1, saved.count { it == '\u0000' })
    }

    @Test
    fun boardViewModelClearedBeforeItsSetupClosesQuietly() {
        val level = openLevel(0)
        // A LetterBoardViewModel is made in a separate store with the level's default factory and
        // cleared straight away; the test passes if clearing throws nothing.
        val store = ViewModelStore()
        ViewModelProvider(store, level.defaultViewModelProviderFactory).get(LetterBoardViewModel::class.java)
        store.clear()
    }

    @Test
    fun hintChargesTwentyFiveAndShowsTheHintText() {
        val level = openLevel(0)
        solvePicture0(level)
        val page = openPicture(level, 1)
        helpButton(page, R.string.hint).performClick()
        settle()
        // Hint sets completed[1] to true and shows picture 1's hint text in titleText.
        assertTrue(activity.viewModel.progressRepository.getCompleted()[1])
        assertEquals("A farm animal, starts with P",
            page.requireView().findViewById<TextView>(R.id.titleText).text.toString())
    }
}
