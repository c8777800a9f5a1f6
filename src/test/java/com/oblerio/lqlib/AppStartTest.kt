package com.oblerio.lqlib

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.oblerio.lqlib.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in Robolectric (LqApp, then MainActivity) and prints the main screen's views with
 * their visible texts; the README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startShowsMainMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val lines = mutableListOf<String>()
        describe(root, 0, lines)
        println(lines.joinToString("\n"))

        val texts = lines.filter { "\"" in it }.joinToString("\n")
        for (button in listOf(R.string.main_start, R.string.main_settings, R.string.main_about)) {
            assertTrue(texts.contains(activity.getString(button)))
        }
        assertEquals(View.GONE, root.findViewById<View>(R.id.flagAnswerTwo).visibility)

        // The activity's view models come from AppComponent's view-model map, and only from it.
        assertThrows(IllegalArgumentException::class.java) {
            ViewModelProvider(activity).get(UnboundViewModel::class.java)
        }
    }

    class UnboundViewModel : ViewModel()

    private fun describe(view: View, depth: Int, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        out += "  ".repeat(depth) + view.javaClass.simpleName + id + text
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
    }
}
