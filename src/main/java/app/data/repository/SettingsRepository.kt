/*
 * Exposes sound and last-level settings from the settings data source; the last level is kept in
 * its logoDatabaseVersion property.
 */
package app.data.repository

import datasource.SettingsDataSource
import domain.SettingsSource

class SettingsRepository(private val settingsDataSource: SettingsDataSource) : SettingsSource {

    override fun isEnabled(): Boolean = settingsDataSource.isSoundEnabled

    override fun setLastLevel(value: Int) {
        settingsDataSource.logoDatabaseVersion = value
    }

    override fun getLastLevel(): Int = settingsDataSource.logoDatabaseVersion
}
