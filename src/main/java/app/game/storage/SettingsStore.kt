/*
 * Exposes two settings backed by SharedPreferences. The logo database version reads as 0 until
 * written and is saved asynchronously, and the read-only sound flag counts as enabled until its
 * key holds false.
 */
package app.game.storage

import android.content.SharedPreferences
import datasource.SettingsDataSource

class SettingsStore(private val preferences: SharedPreferences) : SettingsDataSource {
    override var logoDatabaseVersion: Int
        get() = preferences.getInt(KEY_LOGO_DATABASE_VERSION, 0)
        set(value) {
            saveInt(KEY_LOGO_DATABASE_VERSION, value)
        }

    override val isSoundEnabled: Boolean
        get() = preferences.getBoolean(KEY_SOUND, true)

    private fun saveInt(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    companion object {
        private const val KEY_SOUND = "preferences_sound"
        private const val KEY_LOGO_DATABASE_VERSION = "LOGO_DATABASE_VERSION"
    }
}
