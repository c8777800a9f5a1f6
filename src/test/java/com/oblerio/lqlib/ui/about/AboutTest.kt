/*
 * Opens the About screen from the main menu and checks what it shows and what its taps start.
 * openAbout launches MainActivity, clicks flagAnswerSeven and drains the main looper after each
 * step. Navigation has then finished and the About fragment's views are in the activity's
 * hierarchy before any lookup.
 */
package com.oblerio.lqlib.ui.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblerio.lqlib.R
import com.oblerio.lqlib.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The About screen through the running app: version name, the web link and the feedback mail.
 */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openAbout(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // This click navigates from the menu to About.
        activity.findViewById<View>(R.id.flagAnswerSeven).performClick()
        idle()
        return activity
    }

    @Test
    fun showsVersionNameAndLogsTheScreen() {
        val activity = openAbout()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments[0]
        assertTrue(fragment is AboutFragment)
        // profileTimeText holds the version name.
        assertEquals("1.0", activity.findViewById<TextView>(R.id.profileTimeText).text.toString())
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents
        assertTrue(events.any {
            it.name == "screen_view" && it.params?.getString("screen_name") == "AboutFragment"
        })
    }

    @Test
    fun websiteTapSendsTheViewIntent() {
        val activity = openAbout()
        activity.findViewById<View>(R.id.profileDateText).performClick()
        // A plain ACTION_VIEW on the site's address, not a chooser.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://www.studio.example", intent.dataString)
    }

    @Test
    fun feedbackTapSendsTheMailChooser() {
        val activity = openAbout()
        activity.findViewById<View>(R.id.profileUnitText).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Send feedback with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // getParcelableExtra without a class argument is deprecated on newer Android, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The chooser wraps the mail intent, whose MIME type message/rfc822 marks it as an e-mail
        // message.
        assertEquals("message/rfc822", mail.type)
        assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals("Picture Guess feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
