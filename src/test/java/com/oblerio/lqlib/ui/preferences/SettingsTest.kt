/*
 * Drives the real MainActivity under Robolectric into the settings screen and checks what each
 * setting changes outside it: the push switch adding and removing the app's token at the
 * registration server, the wipe dialog clearing the "progress" preferences, and the sound switch
 * silencing a level's wrong-answer sound. Rows are found by their shown English titles, and every
 * click is followed by idle() so that the work it posts has run before the next check.
 */
package com.oblerio.lqlib.ui.preferences

import app.backend.PushRegistrationServer
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import app.sound.SoundManager
import com.google.firebase.messaging.FirebaseMessaging
import com.oblerio.lqlib.R
import com.oblerio.lqlib.ui.MainActivity
import com.oblerio.lqlib.ui.game.level.LevelViewModel
import game.LetterBoardEffect
import android.media.SoundPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The settings screen through the running app: opened from the main menu, the push toggle,
 * wiping the progress, and the sound setting the answer sounds follow.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Robolectric keeps posted main-thread work queued until the looper is idled, so this runs
     * clicks' navigation, fragment commits and list layout to completion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * flagAnswerFour is the main-menu entry that leads to settings; the fragment is taken as the
     * nav host's first child, so the cast throws if another screen is there.
     */
    private fun MainActivity.openSettings(): PrefsFragment {
        findViewById<View>(R.id.flagAnswerFour).performClick()
        idle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments[0] as PrefsFragment
    }

    /**
     * Collects the text of every TextView under the view, depth first; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the list row that shows the given title, as the player would. */
    private fun PrefsFragment.clickRow(title: String) {
        val list = requireView().findViewById<ViewGroup>(android.R.id.list_container)
            .getChildAt(0) as RecyclerView
        // Only rows currently laid out are searched, and a row matches when one of its texts
        // equals the title exactly; first throws NoSuchElementException if none does.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }
        row.performClick()
        idle()
    }

    @Test
    fun opensFromTheMainMenuWithToolbarAndPreferences() {
        val prefs = launch().openSettings()
        val toolbar = prefs.requireView().findViewById<Toolbar>(R.id.listToolbar)
        assertEquals("Settings", toolbar.title.toString())
        val shown = texts(prefs.requireView())
        assertTrue(shown.containsAll(listOf("Sound", "Push notifications", "Wipe progress")))
    }

    @Test
    fun pushSwitchUnregistersAndRegistersTheToken() {
        // With the app's own token registered beforehand, its absence after the first click can
        // only come from the switch unregistering it; result is read directly, so the task must
        // already be complete.
        val token = FirebaseMessaging.getInstance().token.result
        PushRegistrationServer.register(token)
        val prefs = launch().openSettings()

        // The first click is expected to turn the switch off, so it starts on.
        prefs.clickRow("Push notifications")
        assertFalse(prefs.findPreference<SwitchPreferenceCompat>("preferences_push")!!.isChecked)
        assertFalse(token in PushRegistrationServer.registeredTokens)

        prefs.clickRow("Push notifications")
        assertTrue(prefs.findPreference<SwitchPreferenceCompat>("preferences_push")!!.isChecked)
        assertTrue(token in PushRegistrationServer.registeredTokens)
    }

    @Test
    fun wipeAsksThenClearsTheProgressAndShowsTheToast() {
        val context: Context = RuntimeEnvironment.getApplication()
        val progress = context.getSharedPreferences("progress", Context.MODE_PRIVATE)
        // commit writes synchronously, so both keys are stored before the activity reads them.
        progress.edit().putBoolean("unlocked_0", true).putBoolean("unlocked_1", true).commit()
        val activity = launch()

        // flagAnswerThree opens the level list, whose first row shows 2/24 with the two keys
        // seeded above.
        activity.findViewById<View>(R.id.flagAnswerThree).performClick()
        idle()
        assertEquals("2/24", firstLevelCount(activity))
        activity.onBackPressed()
        idle()

        val prefs = activity.openSettings()
        prefs.clickRow("Wipe progress")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Showing the dialog alone must not clear anything; only the positive button does.
        assertTrue(progress.getBoolean("unlocked_0", false))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(progress.getBoolean("unlocked_0", false))
        assertEquals("All progress has been wiped", ShadowToast.getTextOfLatestToast())

        activity.onBackPressed()
        idle()
        activity.findViewById<View>(R.id.flagAnswerThree).performClick()
        idle()
        assertEquals("0/24", firstLevelCount(activity))
    }

    private fun firstLevelCount(activity: MainActivity): String {
        // Reads the first row of the level list, which must already be laid out, so callers idle
        // first.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerRecyclerView)
        return list.getChildAt(0).findViewById<TextView>(R.id.levelUnlockedCount).text.toString()
    }

    @Test
    fun soundSwitchedOffPlaysNoAnswerSound() {
        val prefs = launch().openSettings()
        val factory = prefs.defaultViewModelProviderFactory
        // A fresh ViewModelStore makes a new LevelViewModel through the fragment's default
        // factory, outside any screen of the app.
        val levelViewModel = ViewModelProvider(ViewModelStore(), factory).get(LevelViewModel::class.java)
        levelViewModel.setSelectedLevel(0)
        val pool = soundPoolOf(levelViewModel)

        prefs.clickRow("Sound")
        // true is the fallback, so a missing key fails this check too.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(prefs.requireContext())
            .getBoolean("preferences_sound", true))
        // An answer checked as wrong; with sound off the pool must record no play of sound_wrong.
        levelViewModel.onAnswerValidated(LetterBoardEffect.AnswerCheckedEffect(0, false))
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.sound_wrong))

        prefs.clickRow("Sound")
        // Same view model after sound is back on: the test expects the setting to be read at each
        // answer, not fixed once.
        levelViewModel.onAnswerValidated(LetterBoardEffect.AnswerCheckedEffect(0, false))
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.sound_wrong))
    }

    private fun soundPoolOf(levelViewModel: LevelViewModel): SoundPool {
        // Reads the private soundManager and its soundPool by reflection, so renaming either field
        // fails with NoSuchFieldException.
        val soundManager = LevelViewModel::class.java.getDeclaredField("soundManager")
            .apply { isAccessible = true }.get(levelViewModel) as SoundManager
        return SoundManager::class.java.getDeclaredField("soundPool")
            .apply { isAccessible = true }.get(soundManager) as SoundPool
    }
}
