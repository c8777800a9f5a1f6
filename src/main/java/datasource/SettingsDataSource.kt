/*
 * Contract exposing a writable logo database version and a read-only sound flag.
 */
package datasource

interface SettingsDataSource {
    var logoDatabaseVersion: Int
    val isSoundEnabled: Boolean
}
