package domain

/**
 * Sound on or off, plus one stored integer read and written through getLastLevel and setLastLevel.
 */
interface SettingsSource {
    /** Whether sound is on. */
    fun isEnabled(): Boolean

    /** Stores the data version. */
    fun setLastLevel(value: Int)

    /** The stored data version. */
    fun getLastLevel(): Int
}
