/*
 * Sends screen views and picture events to Firebase Analytics; the answer and picture-solved
 * events carry the same level, position and answer parameters.
 */
package app.analytics

import android.os.Bundle
import app.events.TextListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs screens, answers and solved pictures. Levels are 0-based indices, positions 0..23.
 */
class LogoQuizAnalytics(private val firebaseAnalytics: FirebaseAnalytics) : TextListener {

    /** A screen view, by screen name. */
    override fun onText(text: String) {
        firebaseAnalytics.logEvent("screen_view", Bundle().apply { putString("screen_name", text) })
    }

    fun logAnswer(level: Int, position: Int, answer: String) {
        firebaseAnalytics.logEvent("answer", pictureParams(level, position, answer))
    }

    fun logLevelCompleted(level: Int, position: Int, answer: String) {
        firebaseAnalytics.logEvent("picture_solved", pictureParams(level, position, answer))
    }

    /**
     * Builds a new Bundle on each call: level 3, position 7 and an answer give the ints 3 and 7
     * and the answer string under their keys.
     */
    private fun pictureParams(level: Int, position: Int, answer: String): Bundle {
        return Bundle().apply {
            putInt("level", level)
            putInt("position", position)
            putString("answer", answer)
        }
    }
}
