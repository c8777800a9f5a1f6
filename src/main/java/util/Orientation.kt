package util

import android.content.res.Configuration
import android.content.res.Resources

/**
 * The screen orientation as a name and its Configuration.ORIENTATION_* value.
 */
fun Resources.getOrientation(): Pair<String, Int> {
    val orientation = configuration.orientation
    // Any other value, such as ORIENTATION_UNDEFINED, is named "undefined" but keeps its number.
    val name = when (orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> "landscape"
        Configuration.ORIENTATION_PORTRAIT -> "portrait"
        else -> "undefined"
    }
    return Pair(name, orientation)
}
