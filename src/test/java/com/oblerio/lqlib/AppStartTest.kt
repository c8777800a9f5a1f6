package com.oblerio.lqlib

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.oblerio.lqlib.ui.MainActivity
import org.junit.Assert.assertEquals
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
        // Signed out: a sign-in kept from an earlier test would show Sign out instead of Play Games.
        val plain = Robolectric.buildActivity(Activity::class.java).create().get()
        GoogleSignIn.getClient(plain, GoogleSignInOptions.C).signOut()
        // setup creates, starts, resumes and shows the activity. Idling the main looper then runs
        // posted work before the views are read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val lines = mutableListOf<String>()
        describe(root, 0, lines)
        println(lines.joinToString("\n"))

        // Only lines with a quote carry visible text, so the button labels are searched there
        // alone.
        val texts = lines.filter { "\"" in it }.joinToString("\n")
        for (button in listOf(R.string.main_start, R.string.main_settings, R.string.main_about)) {
            assertTrue(texts.contains(activity.getString(button)))
        }
        // While signed out, the sign-out button flagAnswerTwo stays GONE.
        assertEquals(View.GONE, root.findViewById<View>(R.id.flagAnswerTwo).visibility)
    }

    private fun describe(view: View, depth: Int, out: MutableList<String>) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // getResourceEntryName throws for an id without a resource name. Such views print without
        // a name instead of failing the test.
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        // Empty texts are left out, so every quoted line shows visible text.
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        out += "  ".repeat(depth) + view.javaClass.simpleName + id + text
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
    }
}
